/*
 * Reaches ActivityClear through its GifDelayListener, hides the GIF view and then finishes the
 * activity whether or not cleared is set.
 */
package yuth.photo.battery.saver.amblem.inc;

import android.view.View;

class GifFinishRunnable implements Runnable {

    final GifDelayListener parent;

    GifFinishRunnable(GifDelayListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.gifView.setVisibility(View.GONE);
        parent.activity.finish();
    }
}
