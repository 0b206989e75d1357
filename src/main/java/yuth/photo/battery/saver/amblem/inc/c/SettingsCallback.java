package yuth.photo.battery.saver.amblem.inc.c;

/**
 * Told on the main thread once the settings folder has been prepared.
 */
public interface SettingsCallback {

    /**
     * loaded is true when the settings folder exists.
     */
    void onSettingsReady(boolean loaded);
}
