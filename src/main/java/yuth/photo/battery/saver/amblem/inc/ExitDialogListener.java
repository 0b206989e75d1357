/*
 * Handles the two buttons of a Splash dialog. Positive asks Splash to check storage permissions
 * again. Negative requests garbage collection and finishes Splash. Any other button, such as
 * neutral, falls through with no effect.
 */
package yuth.photo.battery.saver.amblem.inc;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {

    final Splash splash;

    ExitDialogListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                splash.checkStoragePermissions();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                System.gc();
                splash.finish();
                break;
        }
    }
}
