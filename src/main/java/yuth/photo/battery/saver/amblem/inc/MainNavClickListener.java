/*
 * Opens MainActivity from ExitActivity on click and then finishes ExitActivity, so it is removed
 * from the back stack and Back from MainActivity does not reopen it.
 */
package yuth.photo.battery.saver.amblem.inc;

import android.content.Intent;
import android.view.View;

class MainNavClickListener implements View.OnClickListener {

    final ExitActivity activity;

    MainNavClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, MainActivity.class);
        activity.startActivity(i);
        activity.finish();
    }
}
