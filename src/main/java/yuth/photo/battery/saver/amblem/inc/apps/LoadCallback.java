/*
 * Receives the process list that AppProcessLoader delivers, sorted, on the main thread.
 */
package yuth.photo.battery.saver.amblem.inc.apps;

import com.jaredrummler.android.processes.models.AndroidAppProcess;

import java.util.List;

public interface LoadCallback {
    void onLoaded(List<AndroidAppProcess> appProcesses);
}
