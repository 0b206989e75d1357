// Stand-in for the ad network's full-screen ad: no ad network here, so nothing ever loads.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * The listener is dropped, unlike the library, which calls it.
     */
    public void setAdListener(AdListener listener) {
    }

    // Asks for an ad: there is no network to ask, so none arrives.
    public void loadAd(AdRequest request) {
    }

    // Whether an ad is loaded: never.
    public boolean isLoaded() {
        return false;
    }

    // Shows the loaded ad: there is none to show.
    public void show() {
    }
}
