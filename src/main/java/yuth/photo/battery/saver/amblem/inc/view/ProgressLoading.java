/*
 * ProgressWheel with a fixed sweep: the constructor sets 90 degrees, a quarter of the ring, and
 * nothing here changes it afterwards.
 */
package yuth.photo.battery.saver.amblem.inc.view;

import android.content.Context;
import android.util.AttributeSet;

import yuth.photo.battery.saver.amblem.inc.custom.ProgressWheel;

/**
 * A still loading indicator: the wheel's faint ring with a quarter arc over it.
 */
public class ProgressLoading extends ProgressWheel {

    public ProgressLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        setProgress(90);
    }
}
