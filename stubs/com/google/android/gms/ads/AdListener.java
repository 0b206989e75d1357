// Stand-in for the ad network's listener: the callbacks the app overrides, doing nothing here.
package com.google.android.gms.ads;

public class AdListener {

    // An ad has loaded.
    public void onAdLoaded() {
    }

    // The ad was closed.
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
