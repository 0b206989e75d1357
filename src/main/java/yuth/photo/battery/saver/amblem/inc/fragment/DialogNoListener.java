/*
 * Handles the No button of the tip dialog: it finishes the activity held in
 * MainActivity.currentActivity, then dismisses the dialog, which stops its pager timer.
 */
package yuth.photo.battery.saver.amblem.inc.fragment;

import android.app.Dialog;
import android.view.View;

import yuth.photo.battery.saver.amblem.inc.MainActivity;

class DialogNoListener implements View.OnClickListener {
    final BatterySaverFragment owner;
    private final Dialog dialog;

    DialogNoListener(BatterySaverFragment batterySaverFragment, Dialog dialog) {
        owner = batterySaverFragment;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        MainActivity.currentActivity.finish();
        dialog.dismiss();
    }
}
