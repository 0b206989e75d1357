package yuth.photo.battery.saver.amblem.inc;

import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.ads.a_2;

/**
 * Every path from here to MainActivity clears adLoaded before starting it, so Splash navigates and
 * finishes at most once.
 */
class SplashAdListener extends a_2 {

    final Splash splash;

    SplashAdListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void a() {
        // The interstitial is shown only while d() is true and adLoaded is still set.
        if (splash.interstitialAd.d() && splash.adLoaded) {
            splash.interstitialAd.f();
        }
    }

    @Override
    public void a(int errorCode) {
        // On an error, navigation is retried through DelayedNavigation after 3000 ms.
        new Handler().postDelayed(new DelayedNavigation(this), 3000L);
    }

    @Override
    public void c() {
        if (splash.adLoaded) {
            Intent i = new Intent(splash, MainActivity.class);
            splash.adLoaded = false;
            splash.startActivity(i);
            splash.finish();
        }
    }
}
