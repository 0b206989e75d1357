/*
 * Static helpers shared across the app: the settings folder path used by CheckTask and
 * DebugLogger, a reflective lookup of the battery's design capacity, and a byte-count formatter.
 */
package yuth.photo.battery.saver.amblem.inc.utils;

import android.content.Context;

import java.util.Locale;

/**
 * Where the settings live, the battery's design capacity and a size formatter.
 */
public class FileHelper {

    /**
     * The settings folder, relative to external storage; it starts with "/" so it can be appended
     * to the storage path.
     */
    public static String filePath = "/BatterySaver";

    static long value;

    public static void setValue(long newValue) {
        value = newValue;
    }

    /**
     * Reads "battery.capacity" from the platform's hidden PowerProfile through reflection. Returns
     * 0 when the class, its constructor or the method can't be reached.
     */
    public static double getBatteryCapacity(Context context) {
        try {
            Object powerProfile = Class.forName("com.android.internal.os.PowerProfile")
                    .getConstructor(Context.class)
                    .newInstance(context);
            Object capacity = powerProfile.getClass()
                    .getMethod("getAveragePower", String.class)
                    .invoke(powerProfile, "battery.capacity");
            // A failed cast to Number and every reflection failure land in the catch, giving 0.
            return ((Number) capacity).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 1024-based: below 1024 the count is shown as "n B"; above, the largest unit that keeps the
     * number at 1 or more, with two decimals. For example, 1536 gives "1.50 KB" and 2097152000
     * gives "1.95 GB".
     */
    public static String formatBytes(long bytes) {
        // Negative counts also take this branch, so -5 gives "-5 B".
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB", "PB", "EB"};
        double size = bytes / 1024.0;
        int unit = 0;
        // Trace for 5368709120: 5242880 KB, then 5120 MB, then 5 GB, printed as "5.00 GB". The
        // units.length bound stops at EB, the largest unit a long can reach.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal point a dot whatever the device's language.
        return String.format(Locale.US, "%.2f %s", size, units[unit]);
    }
}
