package yuth.photo.battery.saver.amblem.inc.fragment;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

import yuth.photo.battery.saver.amblem.inc.ActivityClear;

/**
 * When the ad closes it opens ActivityClear. Unlike SaverAdListener, it does not call loadAds
 * itself.
 */
class ClearAdListener extends AdListener {
    final BatterySaverFragment owner;

    ClearAdListener(BatterySaverFragment batterySaverFragment) {
        owner = batterySaverFragment;
    }

    @Override
    public void onAdClosed() {
        owner.startActivity(new Intent(owner.getContext(), ActivityClear.class));
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLoaded() {

    }
}
