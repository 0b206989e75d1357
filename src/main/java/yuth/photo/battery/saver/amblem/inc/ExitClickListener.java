/*
 * Finishes the ExitActivity it holds when its view is clicked, closing that screen.
 */
package yuth.photo.battery.saver.amblem.inc;

import android.view.View;

class ExitClickListener implements View.OnClickListener {

    final ExitActivity activity;

    ExitClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
