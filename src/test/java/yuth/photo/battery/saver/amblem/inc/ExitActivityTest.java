/*
 * Tests ExitActivity against a local AppCatalogServer whose address reaches the app through the
 * "exit.url" system property. A successful fetch lists the catalog's apps in order, a click on one
 * opens its market page, and "no" goes back to MainActivity. A request to a dead address leaves
 * the list without an adapter, and having no network shows an alert instead. Each test clears the
 * property in finally so that later tests never see a stale address.
 */
package yuth.photo.battery.saver.amblem.inc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import catalog.AppCatalogServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The exit screen lists the catalog's other apps, or asks for a network. */
@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    @Test
    public void listsOtherAppsAndOpensTheirStorePage() throws Exception {
        // Port 0 lets the system pick a free port; url() then reports the one it chose.
        AppCatalogServer catalog = AppCatalogServer.start(0);
        System.setProperty("exit.url", catalog.url());
        try {
            ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
            ListView list = (ListView) exit.findViewById(R.id.listView_exit);
            // The request runs off the main thread, so this polls up to 500 times, about 5 s, with
            // a sleep and a main-looper idle each round until the adapter is set.
            for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            ListAdapter rows = list.getAdapter();
            assertNotNull("no catalog rows", rows);
            assertEquals(2, rows.getCount());
            assertEquals("Flashlight", name(rows.getView(0, null, list)));
            assertEquals("Quick Notes", name(rows.getView(1, null, list)));

            // Clicking row 0 must build a market URI from that catalog entry's package id.
            list.performItemClick(rows.getView(0, null, list), 0, 0);
            Intent store = shadowOf(exit).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=com.example.flashlight", store.getDataString());

            // "no" starts MainActivity and finishes the exit screen.
            exit.findViewById(R.id.no).performClick();
            assertEquals(MainActivity.class.getName(),
                    shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
            assertTrue(exit.isFinishing());
        } finally {
            System.clearProperty("exit.url");
            catalog.stop();
        }
    }

    @Test
    public void failedRequestLeavesTheListEmpty() throws Exception {
        AppCatalogServer catalog = AppCatalogServer.start(0);
        // Stopping the server before anything uses it means a connection to its address is
        // refused.
        catalog.stop(); // nothing answers at its address now
        System.setProperty("exit.url", catalog.url());
        // Running AsyncTasks inline makes the failed request complete before the single idle
        // below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        try {
            ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // A null adapter shows that the failure path never installed any rows.
            assertNull(((ListView) exit.findViewById(R.id.listView_exit)).getAdapter());
            // "yes" still finishes the screen when the list is empty.
            exit.findViewById(R.id.yes).performClick();
            assertTrue(exit.isFinishing());
        } finally {
            System.clearProperty("exit.url");
        }
    }

    @Test
    public void noNetworkShowsAlertAndYesCloses() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();

        // The alert appears during setup, before any click.
        assertEquals("Please Connect Internet !!!!",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        exit.findViewById(R.id.yes).performClick();
        assertTrue(exit.isFinishing());
    }

    /**
     * Reads the app name shown in one row of the exit list.
     */
    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.exit_page_appname)).getText().toString();
    }
}
