/*
 * Repeats one cell's animation for a set time, then hands control back to the activity. Every tick
 * re-animates the cell selected by scanResults at position index, with the stored animation type
 * and duration. When the time runs out, activeCell goes back to #00d6b5 and the activity's
 * finishRunnable is posted 600 ms later to take the next step.
 */
package yuth.photo.battery.saver.amblem.inc;

import android.graphics.Color;
import android.os.CountDownTimer;

class ColorCountDownTimer extends CountDownTimer {

    final SaverActivity activity;
    private int index;
    private int animationType;
    private int duration;

    ColorCountDownTimer(SaverActivity activity, long millis, long step, int index, int animationType, int duration) {
        super(millis, step);
        this.activity = activity;
        this.index = index;
        this.animationType = animationType;
        this.duration = duration;
    }

    @Override
    public void onFinish() {
        activity.activeCell.setBackgroundColor(Color.parseColor("#00d6b5"));
        activity.handler.postDelayed(activity.finishRunnable, 600);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // index is a position in scanResults, not in cellViews; the value stored at that position
        // picks the view.
        activity.animateCell(activity.cellViews.get(activity.scanResults.get(index)), animationType, duration);
    }
}
