/*
 * AsyncTask that wraps folder setup in a loading view. onPreExecute shows the view on the main
 * thread, doInBackground creates the settings folder under external storage, and onPostExecute
 * hides the view and passes the result to the callback. The callback therefore always runs after
 * the loading view is gone.
 */
package yuth.photo.battery.saver.amblem.inc.task;

import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import java.io.File;

import yuth.photo.battery.saver.amblem.inc.SaverActivity;
import yuth.photo.battery.saver.amblem.inc.c.SettingsCallback;
import yuth.photo.battery.saver.amblem.inc.utils.FileHelper;

/**
 * Shows the loading layout while the settings folder is created, then hides it and tells the
 * callback whether the folder exists.
 */
public class CheckTask extends AsyncTask<Void, Void, Boolean> {

    final SaverActivity activity;
    private LinearLayout loading;
    private SettingsCallback callback;

    public CheckTask(SaverActivity activity, LinearLayout loading, SettingsCallback callback) {
        this.activity = activity;
        this.loading = loading;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        File folder = new File(Environment.getExternalStorageDirectory().getPath()
                + FileHelper.filePath);
        // mkdirs returns false when the folder is already there, so its existence is checked
        // instead.
        folder.mkdirs();
        // True both when mkdirs created the folder and when it already existed; false only when
        // the folder is still missing.
        return folder.exists();
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // Runs on the main thread, so the callback may touch views.
        loading.setVisibility(View.GONE);
        callback.onSettingsReady(result);
    }
}
