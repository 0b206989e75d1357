/*
 * Pairs a name fixed at construction with an enabled flag that setEnabled can change later.
 */
package yuth.photo.battery.saver.amblem.inc.apps;

public class SelectableItem {
    private boolean enabled;
    private String name;

    public SelectableItem(boolean enabled, String name) {
        this.enabled = enabled;
        this.name = name;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getName() {
        return name;
    }
}
