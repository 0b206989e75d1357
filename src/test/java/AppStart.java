/*
 * Robolectric test of the launch path. It starts the AppCatalogServer and exposes its URL through
 * the exit.url property, launches the manifest's launcher activity and grants its storage
 * permission request. It then advances the main looper, builds whichever activity the launcher
 * started and checks that it is MainActivity. The server is stopped in finally, whether or not the
 * assertion passes.
 */
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import catalog.AppCatalogServer;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as its host would: the launcher activity from the manifest, the storage
 * permission allowed, time passing, then prints the screen it leads to.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppCatalogServer catalog = AppCatalogServer.start(0);
        System.setProperty("exit.url", catalog.url());
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The launcher class is known only at run time, so it is loaded from the intent's
            // component name.
            @SuppressWarnings("unchecked")
            Class<? extends Activity> launcher =
                    (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            // setup drives the activity through create, start and resume until it is visible.
            Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
            show(splash);

            // the user taps Allow
            String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
            shadowOf(app).grantPermissions(storage);
            // Needs the launcher to have requested a permission during setup; otherwise
            // getLastRequestedPermission gives null and this line throws.
            int requestCode = shadowOf(splash).getLastRequestedPermission().requestCode;
            splash.onRequestPermissionsResult(requestCode, storage,
                    new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            // Runs the main-looper tasks due within ten seconds of simulated time, so delayed
            // posts made after the grant fire.
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

            // This is the intent the splash started; null here would mean it started nothing.
            Intent next = shadowOf(splash).getNextStartedActivity();
            Activity main = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            ShadowLooper.idleMainLooper();
            show(main);
            assertEquals("yuth.photo.battery.saver.amblem.inc.MainActivity", main.getClass().getName());
        } finally {
            catalog.stop();
        }
    }

    private static void show(Activity activity) {
        System.out.println("On screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Depth-first walk that prints only shown TextViews with text, including buttons, since
        // they are TextViews.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
