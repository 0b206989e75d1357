/*
 * Handles battery-change broadcasts for a BatteryFragment. It turns level and scale into a
 * percentage, estimates the remaining charge time from it, and pushes both, together with the
 * plugged state, into the fragment's views.
 */
package yuth.photo.battery.saver.amblem.inc.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;

class BatteryReceiver extends BroadcastReceiver {

    final BatteryFragment fragment;

    BatteryReceiver(BatteryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isPresent = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);
        int power = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);

        // With no battery present, nothing on screen changes.
        if (isPresent) {
            int percentage = 0;

            // Guards the division. For level 45 and scale 100 the percentage is 45, and with a
            // 36000-second estimate the remaining time is 36000 - 36000 * 45 / 100 = 19800
            // seconds. Invalid values leave the time display as it was and show 0 percent.
            if (level >= 0 && scale > 0) {
                percentage = (level * 100) / scale;
                long remainTime = (long) (fragment.chargeTimeSeconds - ((fragment.chargeTimeSeconds * percentage) / 100));
                fragment.showRemainingTime(remainTime);
            }

            fragment.batteryLevelText.setText(percentage + "");
            fragment.waveView.setProgress(percentage);
            fragment.chargingProgressBar.setProgress(percentage);
            fragment.updateChargingSteps(power);

            // Only exactly 100 swaps the time display for the charging-complete text. This comes
            // after updateChargingSteps, which resets both views.
            if (percentage == 100) {
                fragment.timeChargingLayout.setVisibility(View.INVISIBLE);
                fragment.chargingCompleteText.setVisibility(View.VISIBLE);
            }

        }

    }
}
