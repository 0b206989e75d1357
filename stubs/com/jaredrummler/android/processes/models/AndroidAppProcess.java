// Stand-in for the process list library's app process: its name and package.
package com.jaredrummler.android.processes.models;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AndroidAppProcess {
    // The process name, e.g. "com.example.app" or "com.example.app:remote".
    public final String name;

    public AndroidAppProcess(String processName) {
        name = processName;
    }

    // The package name: the process name up to any ':'.
    public String getPackageName() {
        int colon = name.indexOf(':');
        return colon < 0 ? name : name.substring(0, colon);
    }

    // The package's info from the package manager.
    public PackageInfo getPackageInfo(Context context, int flags)
            throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(getPackageName(), flags);
    }
}
