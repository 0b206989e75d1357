/*
 * Holds one public string constant, tempTag, shared across the app.
 */
package yuth.photo.battery.saver.amblem.inc.apps;

public class Constants {

    public static final String tempTag = "TEMP";
}
