/*
 * Ties a dialog's dismissal to its Timer: onDismiss cancels the timer handed in at construction.
 */
package yuth.photo.battery.saver.amblem.inc.fragment;

import android.content.DialogInterface;

import java.util.Timer;

/**
 * Cancels the tip dialog's pager timer once the dialog is gone, so its thread ends and no longer
 * moves the pager.
 */
class TipDismissListener implements DialogInterface.OnDismissListener {
    private final Timer timer;

    TipDismissListener(Timer timer) {
        this.timer = timer;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // A later cancel call has no further effect, so a repeated dismissal changes nothing.
        timer.cancel();
    }
}
