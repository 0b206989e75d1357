/*
 * Closes the stored AlertDialog when any button reports a click. The button index and the
 * DialogInterface passed in are not consulted.
 */
package yuth.photo.battery.saver.amblem.inc;

import android.app.AlertDialog;
import android.content.DialogInterface;

class ExitDialogDismissListener implements DialogInterface.OnClickListener {

    /**
     * This is the dialog dismissed, rather than the dlg argument passed to onClick.
     */
    private final AlertDialog dialog;
    final ExitActivity activity;

    ExitDialogDismissListener(ExitActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dlg, int which) {
        dialog.dismiss();
    }
}
