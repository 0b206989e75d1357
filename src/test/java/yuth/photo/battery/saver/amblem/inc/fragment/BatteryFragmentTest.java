/*
 * Checks that the charging page follows sticky ACTION_BATTERY_CHANGED broadcasts sent through
 * MainActivity: the level, the charge-source icon, the remaining time, and the not-charging and
 * complete states. It also checks that destroying the activity leaves no BatteryReceiver
 * registered. The static helpers are shared with BatteryReceiverRulesTest.
 */
package yuth.photo.battery.saver.amblem.inc.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.BatteryManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import yuth.photo.battery.saver.amblem.inc.MainActivity;
import yuth.photo.battery.saver.amblem.inc.R;

/** The charging page (page 1) follows the battery broadcast. */
@RunWith(RobolectricTestRunner.class)
public class BatteryFragmentTest {

    /**
     * Returns the first attached fragment of the given class, or fails the test when none is
     * attached.
     */
    static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Sends the sticky battery broadcast; level or plugged -1 leaves that extra out. */
    static void battery(MainActivity main, int level, int scale, int plugged) {
        // EXTRA_PRESENT is always true and the scale is always set; only the level and the plug
        // state can be left out.
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PRESENT, true)
                .putExtra(BatteryManager.EXTRA_SCALE, scale);
        if (level >= 0) {
            intent.putExtra(BatteryManager.EXTRA_LEVEL, level);
        }
        if (plugged >= 0) {
            intent.putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
        }
        // A sticky broadcast also reaches receivers registered later; the idle delivers it to the
        // ones already registered.
        main.sendStickyBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int image(View root, int id) {
        // getCreatedFromResId gives the drawable's resource id, which is compared with R.drawable
        // values.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void chargingPageFollowsBattery() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View v = page(main, BatteryFragment.class).getView();

        battery(main, 45, 100, BatteryManager.BATTERY_PLUGGED_AC);
        assertEquals("45", text(v, R.id.tvBatLevel));
        assertEquals(R.drawable.charging_2_on, image(v, R.id.imgStatus2));
        // 1000 mAh / 300 mA = 12000 s; 55% left = 6600 s
        assertEquals("01", text(v, R.id.tvHour));
        assertEquals("50", text(v, R.id.tvMinute));
        assertTrue(v.findViewById(R.id.llTimeChargin).isShown());

        // USB charging lights status icon 3, where AC lit icon 2.
        battery(main, 45, 100, BatteryManager.BATTERY_PLUGGED_USB);
        assertEquals(R.drawable.charging_3_on, image(v, R.id.imgStatus3));

        // A plug value of 0 means not charging: the message shows and the time row hides.
        battery(main, 45, 100, 0);
        assertTrue(v.findViewById(R.id.tvNoCharging).isShown());
        assertFalse(v.findViewById(R.id.llTimeChargin).isShown());

        // A level equal to the scale counts as complete, and the time row stays hidden.
        battery(main, 100, 100, BatteryManager.BATTERY_PLUGGED_AC);
        assertTrue(v.findViewById(R.id.tvChargingComplete).isShown());
        assertFalse(v.findViewById(R.id.llTimeChargin).isShown());
    }

    @Test
    public void closedScreenLeavesNoBatteryReceiver() {
        // The activity is built and destroyed before any receiver is looked up.
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        for (BroadcastReceiver receiver : shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED))) {
            assertFalse(receiver instanceof BatteryReceiver);
        }
    }
}
