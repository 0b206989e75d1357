/*
 * Immutable pair for one system info row: both final fields are set once by the constructor and
 * returned unchanged by the getters.
 */
package yuth.photo.battery.saver.amblem.inc.util;

/**
 * One title/value row of the system info list. Both are kept as given, null included.
 */
public class SystemInfoItem {

    private final String title;
    private final String value;

    public SystemInfoItem(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
