/*
 * Starts MainActivity under Robolectric with an accelerometer as the only sensor, turns the pager
 * to page 2 and waits until the system-info list has an adapter. It then checks the six row titles
 * in order and four of the row values. The private helpers read a row's value text and count the
 * host's CPU folders for the Processor check.
 */
package yuth.photo.battery.saver.amblem.inc.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static yuth.photo.battery.saver.amblem.inc.fragment.BatteryFragmentTest.page;
import static yuth.photo.battery.saver.amblem.inc.fragment.BatteryFragmentTest.text;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

import yuth.photo.battery.saver.amblem.inc.MainActivity;
import yuth.photo.battery.saver.amblem.inc.R;

/** The system-info page (page 2) lists what LoadInfoTask gathers. */
@RunWith(RobolectricTestRunner.class)
public class SystemInfoFragmentTest {

    @Test
    public void listsDeviceRows() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        // Only an accelerometer is added, so the Accelerometer row must read Yes and the Gyroscope
        // row No.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        ((ViewPager) main.findViewById(R.id.mViewPager)).setCurrentItem(2);
        ListView list = (ListView) page(main, SystemInfoFragment.class).getView()
                .findViewById(R.id.lvInformation);
        // Polls at most 500 times, 10 ms apart (about 5 s), idling the main looper each time so
        // that results posted there reach the list; it stops as soon as an adapter is set.
        for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ListAdapter rows = list.getAdapter();
        assertNotNull("LoadInfoTask never finished", rows);

        String[] titles = {"Device Model", "Operating System", "Memory", "Processor",
                "Accelerometer", "Gyroscope"};
        assertEquals(titles.length, rows.getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], text(rows.getView(i, null, list), R.id.itemTitle));
        }
        assertTrue(value(rows, list, 1).contains("SDK 35"));
        assertEquals(String.valueOf(cpuCount()), value(rows, list, 3));
        assertEquals("Yes", value(rows, list, 4));
        assertEquals("No", value(rows, list, 5));
    }

    /**
     * Renders the row with no view to reuse and reads the text of its itemValues view.
     */
    private static String value(ListAdapter rows, ListView list, int row) {
        View view = rows.getView(row, null, list);
        return text(view, R.id.itemValues);
    }

    private static int cpuCount() {
        // Counts entries named cpu followed by digits, so cpu0 to cpu7 gives 8 while cpufreq or
        // cpuidle don't match; if the folder can't be listed, listFiles gives null and the count
        // is 1.
        File[] cores = new File("/sys/devices/system/cpu/")
                .listFiles(f -> f.getName().matches("cpu[0-9]+"));
        return cores == null ? 1 : cores.length;
    }
}
