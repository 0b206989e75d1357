/*
 * On each completed GIF loop, schedules GifFinishRunnable 500 ms later, which hides the GIF view
 * and finishes ActivityClear.
 */
package yuth.photo.battery.saver.amblem.inc;

import android.os.Handler;

import pl.droidsonroids.gif.AnimationListener;

class GifDelayListener implements AnimationListener {

    final ActivityClear activity;

    GifDelayListener(ActivityClear activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationCompleted(int loopNumber) {
        // A fresh Handler and runnable are made per completed loop, so every completion schedules
        // its own finish.
        new Handler().postDelayed(new GifFinishRunnable(this), 500L);
    }
}
