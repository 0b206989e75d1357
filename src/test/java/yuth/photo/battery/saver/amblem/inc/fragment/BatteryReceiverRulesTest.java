/*
 * Uses BatteryFragmentTest's helpers to check two edge rules. A broadcast without a level shows 0
 * but keeps the remaining time from before, and showRemainingTime wraps hours past a day.
 */
package yuth.photo.battery.saver.amblem.inc.fragment;

import static org.junit.Assert.assertEquals;
import static yuth.photo.battery.saver.amblem.inc.fragment.BatteryFragmentTest.battery;
import static yuth.photo.battery.saver.amblem.inc.fragment.BatteryFragmentTest.page;
import static yuth.photo.battery.saver.amblem.inc.fragment.BatteryFragmentTest.text;

import android.os.BatteryManager;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import yuth.photo.battery.saver.amblem.inc.MainActivity;
import yuth.photo.battery.saver.amblem.inc.R;

/** BatteryReceiver's missing level and the time display's wrap. */
@RunWith(RobolectricTestRunner.class)
public class BatteryReceiverRulesTest {

    private MainActivity main;

    @Before
    public void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void missingLevelShowsZeroAndKeepsTimeAndHoursWrap() {
        BatteryFragment fragment = page(main, BatteryFragment.class);
        View v = fragment.getView();
        // This first broadcast sets the baseline time of 01:50.
        battery(main, 45, 100, BatteryManager.BATTERY_PLUGGED_AC);

        // A level of -1 leaves the level extra out of the broadcast altogether.
        battery(main, -1, 100, BatteryManager.BATTERY_PLUGGED_AC);
        assertEquals("0", text(v, R.id.tvBatLevel));
        assertEquals("01", text(v, R.id.tvHour));
        assertEquals("50", text(v, R.id.tvMinute));

        // 90000 s is 25 h 0 min, and the display shows "01" and "00", so hours wrap at 24 (25 mod
        // 24 = 1).
        fragment.showRemainingTime(90000);
        assertEquals("01", text(v, R.id.tvHour));
        assertEquals("00", text(v, R.id.tvMinute));
    }
}
