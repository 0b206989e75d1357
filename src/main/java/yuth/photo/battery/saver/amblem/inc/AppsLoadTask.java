/*
 * Two-step load for the exit screen. The background step fills ExitActivity.appList, then the
 * main-thread step publishes it as iconList and signals the activity's handler. iconList is
 * assigned before the message is sent, so the handler always reads the finished list.
 */
package yuth.photo.battery.saver.amblem.inc;

import android.os.AsyncTask;

/**
 * Fetches the app catalog off the main thread, then hands the list to ExitHandler through message
 * 0.
 */
class AppsLoadTask extends AsyncTask<Void, Void, Void> {

    final ExitActivity activity;

    AppsLoadTask(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Fills activity.appList; a failed request leaves it empty.
        activity.fetchApps();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // Runs on the main thread. ExitHandler shows the list only when it has entries.
        activity.iconList = activity.appList;
        activity.handler.sendEmptyMessage(0);
    }
}
