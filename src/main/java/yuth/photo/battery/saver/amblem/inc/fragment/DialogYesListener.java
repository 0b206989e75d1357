/*
 * Handles the Yes button of the tip dialog: it asks the fragment to open the system write-settings
 * screen, which does nothing below M or when already granted, then dismisses the dialog.
 */
package yuth.photo.battery.saver.amblem.inc.fragment;

import android.app.Dialog;
import android.view.View;

class DialogYesListener implements View.OnClickListener{
    final BatterySaverFragment owner;
    private final Dialog dialog;

    DialogYesListener(BatterySaverFragment batterySaverFragment, Dialog dialog) {
        owner = batterySaverFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.requestWriteSettingsPermission();
        dialog.dismiss();
    }
}
