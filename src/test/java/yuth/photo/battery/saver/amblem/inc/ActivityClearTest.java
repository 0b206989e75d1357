/*
 * Drives ActivityClear from start to finish under Robolectric. The test fakes installed packages
 * and running processes, then starts the screen with a temperature extra and waits for the
 * temperature thread to replace that value. It then checks that the running-apps list holds only
 * the non-system apps other than this one, sorted by label without regard to case. Finally it
 * unticks one row, presses clear, and checks that only the still-ticked package is killed and that
 * the screen finishes once its animations have run.
 */
package yuth.photo.battery.saver.amblem.inc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ActivityClearTest {

    /**
     * Registers a package with the shadow PackageManager and gives it an icon whose colour is the
     * label's hash, so label() can tell whether a row's icon belongs to its label. It returns a
     * process entry whose package list holds just that package.
     */
    private static RunningAppProcessInfo install(String pkg, String label, int flags) {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = pkg;
        app.nonLocalizedLabel = label;
        // The flags are ORed into the app's flags, so passing FLAG_SYSTEM marks the app as a
        // system app, which the list is expected to leave out.
        app.flags |= flags;
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = app;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setApplicationIcon(pkg, new ColorDrawable(label.hashCode()));
        // The pid is 0 for every fake process, so the test can tell processes apart only by
        // package.
        return new RunningAppProcessInfo(pkg, 0, new String[] {pkg});
    }

    /**
     * Advances the paused main looper's clock by ms and runs every message that falls due in that
     * span, including delayed animation and finish posts.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * A null convertView makes the adapter build a new row on every call, so each check sees the
     * adapter's current tick state rather than a recycled view.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The row's label, checking that its icon is the app's. */
    private static String label(ListView list, int position) {
        View row = row(list, position);
        String label = ((TextView) row.findViewById(R.id.tv_item_name)).getText().toString();
        ColorDrawable icon = (ColorDrawable) ((ImageView) row.findViewById(R.id.im_item_icon)).getDrawable();
        // The icon colour was set to label.hashCode() in install, so a row that pairs one app's
        // label with another app's icon fails here.
        assertEquals(label.hashCode(), icon.getColor());
        return label;
    }

    private static boolean ticked(ListView list, int position) {
        return row(list, position).findViewById(R.id.im_item_choose).getVisibility() == View.VISIBLE;
    }

    @Test
    public void listsUserAppsAndClearsTheTickedOnes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // labels differ in case and their order is neither the packages' nor the processes'
        shadowOf(am).setProcesses(Arrays.asList(
                install("com.example.able", "Beta Maps", 0),
                install("com.example.system", "Aaa System", ApplicationInfo.FLAG_SYSTEM),
                new RunningAppProcessInfo(context.getPackageName(), 0, new String[] {context.getPackageName()}),
                install("com.example.zulu", "alpha notes", 0)));
        // AsyncTasks run at once on the calling thread, so the app list is built during setup
        // instead of on a background executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        // The "TEMP" extra of 50f is what tv_temp shows until the temperature thread posts its
        // first value.
        ActivityController<ActivityClear> controller = Robolectric.buildActivity(ActivityClear.class,
                new Intent(context, ActivityClear.class).putExtra("TEMP", 50f)).setup();
        ActivityClear activity = controller.get();
        try {
            TextView temp = activity.findViewById(R.id.tv_temp);
            // 50 until the temperature thread's first message; with no thermal reading, 36 to 39
            for (int i = 0; i < 100 && temp.getText().toString().equals("50.0"); i++) {
                Thread.sleep(20);
                idle(10);
            }
            float shown = Float.parseFloat(temp.getText().toString());
            // The test runs on the host JVM, so whether this thermal file exists on the host
            // decides which range of temperatures is expected.
            boolean reading = new File("/sys/devices/virtual/thermal/thermal_zone0/temp").exists();
            assertTrue("temperature " + shown,
                    reading ? shown > 1 : shown >= 36 && shown <= 39 && shown == (int) shown);

            idle(300); // the list is loaded and the opening "scan" gif has played
            ListView list = activity.findViewById(R.id.lv_app_running);
            // Four processes go in, and the system app and this app's own package drop out, which
            // leaves 2 rows.
            assertEquals(2, list.getCount());
            // A plain string compare would put "Beta Maps" first, because upper case sorts before
            // lower case; "alpha notes" first therefore shows a case-insensitive sort by label.
            assertEquals("alpha notes", label(list, 0));
            assertEquals("Beta Maps", label(list, 1));
            // Every listed app starts out ticked.
            assertTrue(ticked(list, 0));
            assertTrue(ticked(list, 1));

            // Clicking position 1 toggles that row's tick off and leaves row 0 as it was.
            list.performItemClick(row(list, 1), 1, 1);
            assertTrue(ticked(list, 0));
            assertFalse(ticked(list, 1));

            activity.findViewById(R.id.btn_clear).performClick();
            // The shadow records the last package passed for killing; com.example.zulu is the only
            // row still ticked.
            assertEquals("com.example.zulu", shadowOf(am).getBackgroundPackage());
            // Clearing hides the list while the "cool" animation plays.
            assertEquals(View.GONE, list.getVisibility());

            // At 650 ms the 700 ms total (200 + 500) has not yet passed, so the screen is still
            // open.
            idle(650); // the "cool" gif's loop (200 ms), then 500 ms
            assertFalse(activity.isFinishing());
            // At 750 ms the delayed finish has run.
            idle(100);
            assertTrue(activity.isFinishing());
        } finally {
            // Pausing in finally stops the temperature thread even when an assertion above has
            // failed.
            controller.pause(); // stops the temperature thread
        }
    }
}
