/*
 * Splash asks for the storage permissions when it starts. These tests feed a denial back through
 * onRequestPermissionsResult, using the request code the shadow recorded. With a rationale due, a
 * dialog explains the need and its negative button finishes the screen. Without one, a toast
 * points to settings, no dialog appears, and the splash stays open.
 */
package yuth.photo.battery.saver.amblem.inc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Splash with the storage permission denied (the Allow path is in AppStart). */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * The order here matches the results in DENIED, which hold one entry per permission.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    private static final int[] DENIED = {PackageManager.PERMISSION_DENIED,
            PackageManager.PERMISSION_DENIED};

    @Test
    public void deniedWithRationaleShowsDialogWhoseCancelFinishes() {
        // Only the write permission is set to want a rationale.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(STORAGE[0], true);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Reusing the code the activity asked with makes the callback match its own request.
        int requestCode = shadowOf(splash).getLastRequestedPermission().requestCode;

        splash.onRequestPermissionsResult(requestCode, STORAGE, DENIED);
        // Runs whatever the callback posted, such as showing the dialog.
        ShadowLooper.idleMainLooper();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Storage Permission required for this app",
                shadowOf(dialog).getMessage().toString());
        // The screen stays open until the dialog is answered.
        assertFalse(splash.isFinishing());
        // The negative button is the cancel choice that finishes the splash.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedWithoutRationaleShowsSettingsToast() {
        // No rationale is set here, which is the case of a permission refused for good.
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        int requestCode = shadowOf(splash).getLastRequestedPermission().requestCode;

        splash.onRequestPermissionsResult(requestCode, STORAGE, DENIED);
        ShadowLooper.idleMainLooper();

        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
        // Robolectric resets the dialog record between tests, so null means this test showed no
        // alert.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(splash.isFinishing());
    }
}
