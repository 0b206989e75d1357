/*
 * Steps through cellViews one cell per run, highlighting the cell at checkCount and reposting
 * itself every 400 ms; checkCount is shared activity state. With three cells, runs at 0, 400 and
 * 800 ms highlight cells 0, 1 and 2. The run at 1200 ms sees checkCount 3, resets it, restores the
 * Start button and shows a closing dialog chosen by the time stored in PrefsStore.
 */
package yuth.photo.battery.saver.amblem.inc;

import yuth.photo.battery.saver.amblem.inc.utils.PrefsStore;

class ScanAnimationTask implements Runnable {

    final SaverActivity activity;

    ScanAnimationTask(SaverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // With an empty cellViews, the first run ends the pass at once; >= also ends it if
        // checkCount has gone past the end.
        if (activity.checkCount >= activity.cellViews.size()) {
            activity.checkCount = 0;
            activity.handler.removeCallbacks(this);
            activity.startButton.setText("Start");
            activity.startButton.setEnabled(true);

            // a fix is offered again only 12 hours after the last one
            if (PrefsStore.getTimeCheck(activity) == 0L)
                activity.showResultDialog();
            else if (System.currentTimeMillis() - PrefsStore.getTimeCheck(activity) > 43200000L)
                activity.showResultDialog();
            else
                activity.showFixDialog(1);
            return;
        }

        // The loop selects the same cell as cellViews.get(checkCount) would, and reposts only
        // while checkCount is in range.
        for (int i = 0; i < activity.cellViews.size(); i++) {
            if (i == activity.checkCount) {
                activity.highlightCell(activity.cellViews.get(i), 52, 500, i);
                activity.handler.postDelayed(this, 400);
                break;
            }
        }

        // Runs after the repost is queued, yet the queued run still sees the new value because it
        // executes later on the handler's thread.
        activity.checkCount++;
    }
}
