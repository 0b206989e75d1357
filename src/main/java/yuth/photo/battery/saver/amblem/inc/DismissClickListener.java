/*
 * Closes the dialog it was built with when its view is clicked, and does nothing else.
 */
package yuth.photo.battery.saver.amblem.inc;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {

    /**
     * The dialog to dismiss, fixed at construction.
     */
    private final Dialog dialog;
    final SaverActivity activity;

    DismissClickListener(SaverActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
