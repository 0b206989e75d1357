/*
 * Refreshes the temperature text on each message. Any value at or below 1 is first replaced by
 * nextInt(4) + 36, giving 36 to 39, since nextInt(4) returns 0 to 3.
 */
package yuth.photo.battery.saver.amblem.inc;

import android.os.Handler;
import android.os.Message;

class CountTextHandler implements Handler.Callback {

    final ActivityClear activity;

    CountTextHandler(ActivityClear activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (activity.temperature <= 1f)
            activity.temperature = activity.random.nextInt(4) + 36;

        activity.tempText.setText(activity.temperature + "");
        // Returning true marks the message as handled.
        return true;
    }
}
