/*
 * Receives battery-changed broadcasts for BatterySaverFragment and writes the battery's charge,
 * voltage, temperature and technology into the fragment's views. Nothing is updated when the
 * intent reports no battery present.
 */
package yuth.photo.battery.saver.amblem.inc.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.util.Log;

class BatteryReceiver2 extends BroadcastReceiver {
    final BatterySaverFragment owner;

    BatteryReceiver2(BatterySaverFragment batterySaverFragment) {
        owner = batterySaverFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        boolean isPresent = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);
        String tech = intent.getExtras().getString(BatteryManager.EXTRA_TECHNOLOGY);

        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        int rawlevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int volt = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
        int temp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);

        Log.e("scale", scale + "--" + rawlevel);


        if (isPresent)
        {
            int level = 0;
            // A missing level or scale leaves level at 0. Otherwise, for example, rawlevel 45 on
            // scale 50 gives 4500 / 50 = 90, and the wheel gets 90 / 100.0 * 360 = 324.
            if (rawlevel >= 0 && scale > 0) {
                level = (rawlevel * 100) / scale;
            }

            owner.batteryWheel.setProgress((int) ((level / 100.0) * 360));
            owner.percentValue.setText("" + level);
            // Voltage arrives in millivolts and temperature in tenths of a degree, so 4200 shows
            // as 4.2 V and 315 as 31 °C after integer division.
            owner.voltageValue.setText(volt / 1000f + " V");
            owner.tempValue.setText(temp / 10 + " °C");
            owner.techValue.setText(tech);
        }
    }
}
