// Stand-in for the process list library: the device's process table (read from /proc by the
// library) comes from the host's ActivityManager here.
package com.jaredrummler.android.processes;

import android.app.ActivityManager;
import android.app.ActivityThread;
import android.content.Context;

import com.jaredrummler.android.processes.models.AndroidAppProcess;

import java.util.ArrayList;
import java.util.List;

public class AndroidProcesses {

    private AndroidProcesses() {
    }

    // The running app processes, in a list the caller may change.
    public static List<AndroidAppProcess> getRunningAppProcesses() {
        List<AndroidAppProcess> result = new ArrayList<AndroidAppProcess>();
        ActivityManager manager = (ActivityManager) ActivityThread.currentApplication()
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> running = manager.getRunningAppProcesses();
        if (running != null) {
            for (ActivityManager.RunningAppProcessInfo info : running) {
                if (info.processName != null) {
                    // Built from the name alone; the library builds each process from a pid and
                    // reads its /proc files.
                    result.add(new AndroidAppProcess(info.processName));
                }
            }
        }
        return result;
    }
}
