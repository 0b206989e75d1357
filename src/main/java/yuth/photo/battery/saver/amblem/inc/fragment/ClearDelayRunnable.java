package yuth.photo.battery.saver.amblem.inc.fragment;

import android.content.Intent;

import yuth.photo.battery.saver.amblem.inc.ActivityClear;

/**
 * Posted by scheduleClear. When an ad is loaded it shows it; otherwise it opens ActivityClear
 * directly.
 */
class ClearDelayRunnable implements Runnable {
    final BatterySaverFragment owner;

    ClearDelayRunnable(BatterySaverFragment batterySaverFragment) {
        owner = batterySaverFragment;
    }

    @Override
    public void run() {
        // Removing other pending posts of this runnable means several quick taps lead to a single
        // run.
        owner.handler.removeCallbacks(this);

        if (owner.clearInterstitial.isLoaded()) {
            owner.clearInterstitial.show();
        } else {
            owner.startActivity(new Intent(owner.getContext(), ActivityClear.class));
        }

    }
}
