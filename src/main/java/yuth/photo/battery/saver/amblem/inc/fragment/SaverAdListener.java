package yuth.photo.battery.saver.amblem.inc.fragment;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

import yuth.photo.battery.saver.amblem.inc.SaverActivity;

/**
 * When the ad closes it opens SaverActivity, then reloads both interstitials through loadAds so
 * the next tap can use one.
 */
class SaverAdListener extends AdListener {
    final BatterySaverFragment owner;

    SaverAdListener(BatterySaverFragment batterySaverFragment) {
        owner = batterySaverFragment;
    }

    @Override
    public void onAdClosed() {
        owner.startActivity(new Intent(owner.getContext(), SaverActivity.class));
        owner.loadAds();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLoaded() {

    }
}
