/*
 * Drives BatterySaverFragment through MainActivity, which hosts it as page 0. It covers battery
 * stats from the broadcast, the quick toggles for wifi, ringer, brightness, screen timeout and
 * bluetooth, the write-settings tip dialog and its flow, behaviour when settings writes are
 * refused, and the optimize and info buttons. startMain sets the write-settings app-op before
 * creating the activity, because the fragment decides on the tip while starting. LockedSettings
 * makes settings writes throw when the grant is missing.
 */
package yuth.photo.battery.saver.amblem.inc.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Intent;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Process;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import yuth.photo.battery.saver.amblem.inc.ActivityClear;
import yuth.photo.battery.saver.amblem.inc.MainActivity;
import yuth.photo.battery.saver.amblem.inc.R;
import yuth.photo.battery.saver.amblem.inc.SaverActivity;

/** Stats, toggles, the tip and both buttons, through MainActivity, which hosts this as page 0. */
@RunWith(RobolectricTestRunner.class)
public class BatterySaverFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ContentResolver settings = app.getContentResolver();
    private MainActivity main;

    /**
     * MODE_ERRORED makes Settings.System.canWrite report false, and MODE_ALLOWED makes it report
     * true.
     */
    private void startMain(boolean canWriteSettings) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(),
                canWriteSettings ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private int icon(int id) {
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The voltage is 4150 mV and the temperature 315, in tenths of a degree, for every call; only
     * presence, level and scale vary.
     */
    private void sendBattery(boolean present, int level, int scale) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PRESENT, present)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, scale)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4150).putExtra(BatteryManager.EXTRA_TEMPERATURE, 315)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion"));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Reads the wheel view's "progress" field by reflection.
     */
    private int wheel() {
        return ReflectionHelpers.getField(main.findViewById(R.id.progressBat), "progress");
    }

    private int timeout() {
        // Returns -1 when no timeout has been stored.
        return Settings.System.getInt(settings, Settings.System.SCREEN_OFF_TIMEOUT, -1);
    }

    @Test
    public void batteryBroadcastFillsStats() {
        startMain(true);
        sendBattery(true, 45, 50);

        // 45 / 50 gives 90%.
        assertEquals("90", text(R.id.tvPhanTramValue));
        // 324 matches 90% of 360.
        assertEquals(324, wheel());
        // 4150 mV is shown as 4.15 V.
        assertEquals("4.15 V", text(R.id.tvDienApValues));
        // 315 tenths is 31.5 °C, shown as 31.
        assertEquals("31 °C", text(R.id.tvNhietDoValues));
        assertEquals("Li-ion", text(R.id.tvTechValues));
    }

    @Test
    public void batteryWithoutPresenceOrLevel() {
        startMain(true);
        sendBattery(false, 45, 50); // no battery: the views keep what they show
        // The views start empty, and a broadcast without a battery leaves them so.
        assertEquals("", text(R.id.tvPhanTramValue));
        assertEquals("", text(R.id.tvTechValues));

        sendBattery(true, -1, 100); // level unknown (-1, as when absent): 0
        // An unknown level shows 0 and leaves the wheel at 0.
        assertEquals("0", text(R.id.tvPhanTramValue));
        assertEquals(0, wheel());
    }

    @Test
    public void quickTogglesChangeStateAndIcons() {
        WifiManager wifi = app.getSystemService(WifiManager.class);
        // States are set before start so that the first icons reflect them.
        wifi.setWifiEnabled(true);
        AudioManager audio = app.getSystemService(AudioManager.class);
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bluetooth).setEnabled(false);
        Settings.System.putInt(settings, Settings.System.SCREEN_BRIGHTNESS, 40);
        Settings.System.putInt(settings, Settings.System.SCREEN_OFF_TIMEOUT, 15000);
        startMain(true);

        assertEquals(R.drawable.wifi_on, icon(R.id.imgWifi));
        // A tap turns wifi off and swaps in the off icon.
        tap(R.id.imgWifi);
        assertFalse(wifi.isWifiEnabled());
        assertEquals(R.drawable.wifi_off, icon(R.id.imgWifi));

        // The ringer cycles from normal to silent, then vibrate, then back to normal.
        int[] modes = {AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_VIBRATE,
                AudioManager.RINGER_MODE_NORMAL};
        int[] volumeIcons = {R.drawable.volume_0, R.drawable.vibrate_on, R.drawable.volume_100};
        assertEquals(R.drawable.volume_100, icon(R.id.imgVolume));
        for (int i = 0; i < modes.length; i++) {
            tap(R.id.imgVolume);
            assertEquals(modes[i], audio.getRingerMode());
            assertEquals(volumeIcons[i], icon(R.id.imgVolume));
        }

        // Brightness starts at 40 with the 20 icon, then taps go to 150, 255 and 50, with the 50,
        // 100 and 20 icons.
        int[] levels = {150, 255, 50};
        int[] lightIcons = {R.drawable.screen_light_50, R.drawable.screen_light_100,
                R.drawable.screen_light_20};
        assertEquals(R.drawable.screen_light_20, icon(R.id.imgLight));
        for (int i = 0; i < levels.length; i++) {
            tap(R.id.imgLight);
            assertEquals(levels[i], Settings.System.getInt(settings, Settings.System.SCREEN_BRIGHTNESS, -1));
            assertEquals(lightIcons[i], icon(R.id.imgLight));
        }

        assertEquals(R.drawable.screen_timeout_15s, icon(R.id.imgTimeOut));
        // A tap moves 15 s to 30 s and shows a toast.
        tap(R.id.imgTimeOut);
        assertEquals(30000, timeout());
        assertEquals("Screen off after 30s", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.screen_timeout_30s, icon(R.id.imgTimeOut));

        assertEquals(R.drawable.bluetooth_off, icon(R.id.imgBluetooth));
        tap(R.id.imgBluetooth);
        assertTrue(bluetooth.isEnabled());
        assertEquals(R.drawable.bluetooth_on, icon(R.id.imgBluetooth));
    }

    @Test
    public void timeoutCycleWrapsAndLeavesUnknownValues() {
        // 1800000 ms is 30 min, and the next tap wraps round to 15 s.
        Settings.System.putInt(settings, Settings.System.SCREEN_OFF_TIMEOUT, 1800000);
        startMain(true);
        tap(R.id.imgTimeOut);
        assertEquals(15000, timeout());
        assertEquals("Screen off after 15s", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.screen_timeout_15s, icon(R.id.imgTimeOut));

        // 45000 is not a step in the cycle, so the tap leaves it as it is; the single toast
        // counted is the one from the first tap.
        Settings.System.putInt(settings, Settings.System.SCREEN_OFF_TIMEOUT, 45000);
        tap(R.id.imgTimeOut);
        assertEquals(45000, timeout());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void writeSettingsTipWhenSettingsAreLocked() throws InterruptedException {
        // pageIndex is static, so it is reset to 1 before the dialog is shown.
        BatterySaverFragment.pageIndex = 1; // static: earlier dialogs in this JVM may have moved it
        startMain(false);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        ViewPager pages = (ViewPager) tip.findViewById(R.id.pager);
        // The tip's pager has three pages and opens at page 0.
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(0, pages.getCurrentItem());

        // a real Timer thread posts each step to the main looper; the first comes after 3 s
        long end = System.currentTimeMillis() + 5500;
        // Polls in real time for up to 5.5 s, idling each round so the timer's posted step is run.
        while (pages.getCurrentItem() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, pages.getCurrentItem());

        tip.findViewById(R.id.btn_yes).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, request.intent.getAction());
        // The mask keeps the low 16 bits, where the request code 5678 sits.
        assertEquals(5678, request.requestCode & 0xffff); // FragmentActivity tags the upper bits
        // "yes" dismisses the tip and asks for the settings screen for a result.
        assertFalse(tip.isShowing());
        ShadowLooper.idleMainLooper(); // the dismissal's listeners
        // Waiting past the next step proves the timer stopped with the dialog: the page stays at
        // 1.
        Thread.sleep(3500); // the next step was due 3 s after the first: gone with the dialog
        ShadowLooper.idleMainLooper();
        assertEquals(1, pages.getCurrentItem());

        // back from the settings screen still without the grant: the tip again; No finishes
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(tip, again);
        assertTrue(again.isShowing());
        // "no" in the new tip finishes the activity.
        again.findViewById(R.id.btn_no).performClick();
        assertTrue(main.isFinishing());
    }

    /** The platform refuses settings writes without the write-settings grant. */
    @Implements(Settings.System.class)
    public static class LockedSettings extends ShadowSettings.ShadowSystem {
        /**
         * Throws SecurityException when canWrite is false, and otherwise hands the write to the
         * normal shadow. putInt goes through this method, so every integer setting is covered.
         */
        @Implementation
        protected static boolean putStringForUser(ContentResolver resolver, String name, String value,
                int user) {
            if (!Settings.System.canWrite(RuntimeEnvironment.getApplication())) {
                throw new SecurityException("WRITE_SETTINGS not granted");
            }
            return ShadowSettings.ShadowSystem.putStringForUser(resolver, name, value, user);
        }
    }

    @Test
    @Config(shadows = LockedSettings.class)
    public void lockedSettingsAskForTheGrantAndKeepTheirIcons() {
        // These values are seeded so the test can prove the refused taps left them unchanged.
        Settings.System.putInt(settings, Settings.System.SCREEN_BRIGHTNESS, 40);
        Settings.System.putInt(settings, Settings.System.SCREEN_OFF_TIMEOUT, 15000);
        startMain(false);
        // Canceling the tip removes it without starting the settings screen.
        ShadowDialog.getLatestDialog().cancel(); // the tip is backed out of

        tap(R.id.imgTimeOut);
        // The refused write leaves the timeout, the icon and the toast count unchanged, and the
        // tap asks for the grant instead.
        assertEquals(15000, timeout());
        assertEquals(R.drawable.screen_timeout_15s, icon(R.id.imgTimeOut));
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                shadowOf(main).getNextStartedActivityForResult().intent.getAction());

        tap(R.id.imgLight);
        // Brightness likewise stays at 40 with the 20 icon.
        assertEquals(40, Settings.System.getInt(settings, Settings.System.SCREEN_BRIGHTNESS, -1));
        assertEquals(R.drawable.screen_light_20, icon(R.id.imgLight));
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                shadowOf(main).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void bluetoothTapWithoutAdapterSaysSo() {
        // With no adapter, the app shows a toast at start as well as at the tap.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        startMain(true);
        tap(R.id.imgBluetooth);
        assertEquals(2, ShadowToast.shownToastCount()); // at start, then at the tap
        assertEquals("Your device does not support Bluetooth", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noTipWhenSettingsCanBeWritten() {
        startMain(true);
        // No dialog means the tip stays hidden while settings can be written.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void optimizeOpensSaver() {
        startMain(true);
        tap(R.id.btnOptimize);
        assertEquals(SaverActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void infoOpensClearAfter100ms() {
        startMain(true);
        main.findViewById(R.id.btnInfoUse).performClick();
        // At 99 ms nothing has started yet; one more millisecond reaches the 100 ms delay.
        ShadowLooper.idleMainLooper(99, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(main).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(ActivityClear.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
