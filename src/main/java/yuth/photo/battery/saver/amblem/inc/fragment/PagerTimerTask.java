/*
 * Runs on the Timer's background thread and only posts the pager runnable to the handler, so the
 * ViewPager changes on the handler's thread instead of the timer thread.
 */
package yuth.photo.battery.saver.amblem.inc.fragment;

import android.os.Handler;

import java.util.TimerTask;

class PagerTimerTask extends TimerTask {
    final BatterySaverFragment owner;
    private final Handler handler;
    private final Runnable pagerTicker;

    PagerTimerTask(BatterySaverFragment batterySaverFragment,Handler handler, Runnable pagerTicker) {
        owner = batterySaverFragment;
        this.handler = handler;
        this.pagerTicker = pagerTicker;
    }

    @Override
    public void run() {
        handler.post(pagerTicker);
    }
}
