/*
 * Memoizes app display labels by package name in a shared static table, so the PackageManager
 * label load happens once per package and later lookups reuse the stored string.
 */
package yuth.photo.battery.saver.amblem.inc.apps;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Hashtable;

public class AppLabelCache {
    static final Hashtable<String, String> labelCache = new Hashtable<>();

    public static String getLabel(PackageManager pm, PackageInfo packageInfo) {
        String label;
        if (labelCache.containsKey(packageInfo.packageName)) {
            label = labelCache.get(packageInfo.packageName);
        } else {
            label = packageInfo.applicationInfo.loadLabel(pm).toString();
            labelCache.put(packageInfo.packageName, label);
        }
        return label;
    }
}
