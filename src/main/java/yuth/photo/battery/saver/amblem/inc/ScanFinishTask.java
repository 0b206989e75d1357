/*
 * Walks scanResults one position per run. Each run starts a ColorCountDownTimer of 2000 ms with
 * 500 ms ticks for position checkCount and advances checkCount, but does not repost itself. The
 * next step waits on the timer's onFinish posting finishRunnable. When checkCount reaches
 * scanResults.size(), it resets the counter, restores the Start button, sets the fixed flag in
 * PrefsStore and calls showFixDialog(0).
 */
package yuth.photo.battery.saver.amblem.inc;

import yuth.photo.battery.saver.amblem.inc.utils.PrefsStore;

class ScanFinishTask implements Runnable {

    final SaverActivity activity;

    ScanFinishTask(SaverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // An empty scanResults reaches this ending on the very first run.
        if (activity.checkCount >= activity.scanResults.size()) {
            activity.checkCount = 0;
            activity.handler.removeCallbacks(this);
            activity.startButton.setText("Start");
            activity.startButton.setEnabled(true);
            // The flag is set only when every position has been walked.
            PrefsStore.setFixed(activity, true);
            activity.showFixDialog(0);
            return;
        }

        for (int i = 0; i < activity.scanResults.size(); i++) {
            if (i == activity.checkCount) {
                activity.colorTimer = new ColorCountDownTimer(activity, 2000, 500, i, 52, 700).start();
                break;
            }
        }

        activity.checkCount++;
    }
}
