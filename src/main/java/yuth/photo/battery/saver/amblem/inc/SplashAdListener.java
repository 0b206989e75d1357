/*
 * Drives the splash screen from ad events, with Splash's adLoaded flag acting as a one-shot guard
 * shared with DelayedNavigation and SplashNavigation. A loaded ad is shown, a failed load
 * schedules navigation after 3000 ms, and closing the ad navigates directly. Whichever path runs
 * first while adLoaded is set clears it, opens MainActivity and finishes Splash; later paths then
 * do nothing.
 */
package yuth.photo.battery.saver.amblem.inc;

import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener {

    final Splash splash;

    SplashAdListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onAdLoaded() {
        // The interstitial is shown only while it is loaded and adLoaded is still set.
        if (splash.interstitialAd.isLoaded() && splash.adLoaded) {
            splash.interstitialAd.show();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // new Handler() binds to the looper of the calling thread, so DelayedNavigation runs there
        // 3000 ms later.
        new Handler().postDelayed(new DelayedNavigation(this), 3000L);
    }

    @Override
    public void onAdClosed() {
        if (splash.adLoaded) {
            Intent i = new Intent(splash, MainActivity.class);
            // Clearing the flag before navigating stops a pending DelayedNavigation or
            // SplashNavigation from starting MainActivity a second time.
            splash.adLoaded = false;
            splash.startActivity(i);
            splash.finish();
        }
    }
}
