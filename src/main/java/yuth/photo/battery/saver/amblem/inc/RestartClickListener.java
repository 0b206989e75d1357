/*
 * Restarts the finishing pass from a dialog button. It stamps the current time through PrefsStore,
 * closes the dialog, clears checkCount and any pending finishRunnable, then posts finishRunnable
 * again after 300 ms so the pass begins at position 0.
 */
package yuth.photo.battery.saver.amblem.inc;

import android.app.Dialog;
import android.view.View;

import yuth.photo.battery.saver.amblem.inc.utils.PrefsStore;

class RestartClickListener implements View.OnClickListener {

    private final Dialog dialog;
    final SaverActivity activity;

    RestartClickListener(SaverActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // This stamp starts the 43,200,000 ms window that BackgroundColorListener and
        // ScanAnimationTask compare against.
        PrefsStore.setTimeCheck(activity, System.currentTimeMillis());
        dialog.dismiss();

        if (activity.finishRunnable != null) {
            activity.checkCount = 0;
            // Removing queued posts first keeps a pending run and the new one from stepping the
            // shared checkCount together.
            activity.handler.removeCallbacks(activity.finishRunnable);
        }

        activity.handler.postDelayed(activity.finishRunnable, 300);
    }
}
