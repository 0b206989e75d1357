/*
 * Collects running app processes on a background thread, sorts them by display label ignoring
 * case, then passes the sorted list to the callback on the main thread.
 */
package yuth.photo.battery.saver.amblem.inc.apps;

import android.content.Context;
import android.os.AsyncTask;

import com.jaredrummler.android.processes.AndroidProcesses;
import com.jaredrummler.android.processes.models.AndroidAppProcess;

import java.util.Collections;
import java.util.List;

public class AppProcessLoader extends AsyncTask<Void, Void, List<AndroidAppProcess>> {
    final Context appContext;
    private final LoadCallback callback;

    public AppProcessLoader(Context context, LoadCallback callback) {
        // Keeps the application context, which outlives any activity that started the task.
        this.appContext = context.getApplicationContext();
        this.callback = callback;
    }

    @Override protected List<AndroidAppProcess> doInBackground(Void... params) {
        List<AndroidAppProcess> processes = AndroidProcesses.getRunningAppProcesses();

        // The comparator reads appContext from this loader to resolve each label.
        Collections.sort(processes, new ProcessLabelComparator(this));
        return processes;
    }

    @Override
    protected void onPostExecute(List<AndroidAppProcess> result) {
        callback.onLoaded(result);
    }
}
