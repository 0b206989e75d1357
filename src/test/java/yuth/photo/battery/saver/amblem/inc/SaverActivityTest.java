/*
 * Tests SaverActivity's cell-map scan. The first run makes up a cell count and stores it as text
 * in "iosetting" under the external-storage folder FileHelper.filePath, and later runs read it
 * back. A scan colours the low and inactive cells and opens a result dialog with counts and
 * percentages. Fix animates, then records the fixed flag and the fix time in PrefsStore, and a
 * scan within 12 hours of a fix finds nothing. The tests read the activity's cellCount, lowCells,
 * inactiveCells and cellMap fields directly and drive time with idleFor on the paused main looper.
 */
package yuth.photo.battery.saver.amblem.inc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import yuth.photo.battery.saver.amblem.inc.utils.FileHelper;
import yuth.photo.battery.saver.amblem.inc.utils.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class SaverActivityTest {

    /**
     * One hour in milliseconds, used to place the last fix time 11 or 13 hours in the past.
     */
    private static final long HOUR = 3600000L;

    private static File settings() {
        // The path is plain string concatenation of the external-storage path and
        // FileHelper.filePath.
        return new File(Environment.getExternalStorageDirectory().getPath() + FileHelper.filePath);
    }

    /** The settings as a first check leaves them: the folder and "iosetting" holding the count. */
    private static void writeSettings(int count) throws Exception {
        // mkdirs creates the folder first so the writer does not fail. The count is written as
        // bare decimal text with no newline, the same form the first-check test reads back.
        settings().mkdirs();
        try (FileWriter writer = new FileWriter(new File(settings(), "iosetting"))) {
            writer.write(String.valueOf(count));
        }
    }

    private static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static int colour(View cell) {
        return ((ColorDrawable) cell.getBackground()).getColor();
    }

    /** Start, then the whole pass: each cell takes 400 ms (about 105 s for 260 cells). */
    private static void scan(SaverActivity activity) {
        activity.findViewById(R.id.btnStart).performClick();
        // Two minutes of virtual time is more than 260 × 400 ms = 104 s.
        idle(Duration.ofMinutes(2));
    }

    /**
     * Low cells orange, inactive ones red, the rest back to #00d6b5. Cell 0 is left out: the
     * app never judges it (see the report).
     */
    private static void assertFoundCellsColoured(SaverActivity activity) {
        // The loop starts at 1 because cell 0 is never judged.
        for (int i = 1; i < activity.cellCount; i++) {
            // A cell in both sets is expected orange, because the low check is made first.
            int expected = activity.lowCells.contains(i) ? Color.parseColor("#ffa11b")
                    : activity.inactiveCells.contains(i) ? Color.parseColor("#e83333")
                    : Color.parseColor("#00d6b5");
            assertEquals("cell " + i, expected, colour(activity.cellMap.getChildAt(i)));
        }
    }

    @Test
    public void firstCheckDrawsAndStoresTheCellMap() throws Exception {
        // Runs AsyncTasks inline so that the cell map is generated within the short idle below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SaverActivity activity = Robolectric.buildActivity(SaverActivity.class).setup().get();
        // llFirst is shown because no settings file exists yet.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llFirst).getVisibility());

        activity.findViewById(R.id.btnStart).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llLoading).getVisibility());
        idle(Duration.ofMillis(100));

        assertEquals(View.GONE, activity.findViewById(R.id.llLoading).getVisibility());
        int cells = activity.cellMap.getChildCount();
        // The generated count lies somewhere from 251 to 279, so only that range is checked.
        assertTrue("cells: " + cells, cells >= 251 && cells <= 279);
        String stored = new String(Files.readAllBytes(new File(settings(), "iosetting").toPath()));
        // The stored text must equal the drawn count exactly.
        assertEquals(String.valueOf(cells), stored);

        // A second screen must read the stored count and not generate a new one.
        SaverActivity again = Robolectric.buildActivity(SaverActivity.class).setup().get();
        assertEquals(cells, again.cellMap.getChildCount());
    }

    @Test
    public void scanShowsFindingsAndFixClearsThem() throws Exception {
        // A stored count of 260 skips the first check, so the scan runs straight away.
        writeSettings(260);
        SaverActivity activity = Robolectric.buildActivity(SaverActivity.class).setup().get();
        Button start = activity.findViewById(R.id.btnStart);
        // The sizes are taken before the scan because the result dialog reports them.
        int low = activity.lowCells.size();
        int inactive = activity.inactiveCells.size();

        start.performClick();
        // The start button reads "Checking" while the pass runs.
        assertEquals("Checking", start.getText().toString());
        idle(Duration.ofMinutes(2));

        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        assertEquals("Low charge (" + low + "/260)", text(result, R.id.tvDetectLow));
        assertEquals("Inactive (" + inactive + "/260)", text(result, R.id.tvDetectInactive));
        assertEquals("Healthy (" + (260 - low - inactive) + "/260)", text(result, R.id.tvDetectHealth));
        // 260 cells and at most 7 found: no exact percentages, so integer division rounds alike
        assertEquals(low * 100 / 260 + "%", text(result, R.id.ptLow));
        assertEquals(inactive * 100 / 260 + "%", text(result, R.id.ptInactive));
        // Healthy is 100 minus both floored values; with low 3 and inactive 4 that is 100 - 1 - 1
        // = 98%.
        assertEquals(100 - low * 100 / 260 - inactive * 100 / 260 + "%", text(result, R.id.ptHealthy));
        assertFoundCellsColoured(activity);

        // The time is taken before the click, so the stored fix time must be no earlier than this.
        long beforeFix = System.currentTimeMillis();
        result.findViewById(R.id.btnFix).performClick();
        assertFalse(result.isShowing());
        // One minute of virtual time lets every fix step run.
        idle(Duration.ofMinutes(1));

        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("Congratulations! All problems were fixed", text(done, R.id.tvInInfo));
        assertTrue(PrefsStore.isFixed(activity));
        assertTrue(PrefsStore.getTimeCheck(activity) >= beforeFix);
        done.findViewById(R.id.btnOke).performClick();

        // A scan straight after a fix falls within the 12-hour window and reports nothing.
        scan(activity);
        assertEquals("No problems were found", text(ShadowDialog.getLatestDialog(), R.id.tvInInfo));
    }

    @Test
    public void fixStepsStopWhenTheScreenCloses() throws Exception {
        writeSettings(260);
        ActivityController<SaverActivity> screen = Robolectric.buildActivity(SaverActivity.class).setup();
        scan(screen.get());
        Dialog result = ShadowDialog.getLatestDialog();
        result.findViewById(R.id.btnFix).performClick();
        // Fix closes the result dialog and starts blinking through the found cells.
        idle(Duration.ofSeconds(1)); // the first found cell blinks
        // Destroying the screen mid-fix must cancel the pending steps.
        screen.pause().stop().destroy();
        idle(Duration.ofMinutes(1));
        // The same dialog is still the latest, so no "fixed" dialog appeared after destroy, and
        // the fixed flag stayed unset.
        assertSame(result, ShadowDialog.getLatestDialog());
        assertFalse(PrefsStore.isFixed(screen.get()));
    }

    @Test
    public void fixOfferedAgainOnlyTwelveHoursAfterTheLastFix() throws Exception {
        writeSettings(260);
        SaverActivity activity = Robolectric.buildActivity(SaverActivity.class).setup().get();

        // 13 hours ago is past the 12-hour window, so the scan reports findings and offers Fix.
        PrefsStore.setTimeCheck(activity, System.currentTimeMillis() - 13 * HOUR);
        scan(activity);
        Dialog result = ShadowDialog.getLatestDialog();
        assertNotNull(result.findViewById(R.id.btnFix));
        assertFoundCellsColoured(activity);
        // Cancel closes the result dialog without fixing.
        result.findViewById(R.id.btnCancel).performClick();

        // 11 hours ago is within the window, so the scan finds nothing and every cell, cell 0
        // included, stays the healthy colour.
        PrefsStore.setTimeCheck(activity, System.currentTimeMillis() - 11 * HOUR);
        scan(activity);
        assertEquals("No problems were found", text(ShadowDialog.getLatestDialog(), R.id.tvInInfo));
        for (int i = 0; i < activity.cellCount; i++) {
            assertEquals("cell " + i, Color.parseColor("#00d6b5"), colour(activity.cellMap.getChildAt(i)));
        }
    }
}
