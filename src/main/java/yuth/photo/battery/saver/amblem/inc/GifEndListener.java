/*
 * On each completed GIF loop, hides the GIF view at once. It finishes ActivityClear only when the
 * activity's cleared flag is set; otherwise the activity stays open.
 */
package yuth.photo.battery.saver.amblem.inc;

import android.view.View;

import pl.droidsonroids.gif.AnimationListener;

class GifEndListener implements AnimationListener {

    final ActivityClear activity;

    GifEndListener(ActivityClear activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationCompleted(int loopNumber) {
        activity.gifView.setVisibility(View.GONE);
        if (activity.cleared) activity.finish();
    }
}
