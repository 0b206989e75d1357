/*
 * Performs the same guarded step as DelayedNavigation while holding Splash directly. If adLoaded
 * is set, it clears the flag, opens MainActivity and finishes Splash; otherwise it does nothing.
 */
package yuth.photo.battery.saver.amblem.inc;

import android.content.Intent;

class SplashNavigation implements Runnable {

    final Splash splash;

    SplashNavigation(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        if (splash.adLoaded) {
            Intent i = new Intent(splash, MainActivity.class);
            splash.adLoaded = false;
            splash.startActivity(i);
            splash.finish();
        }
    }
}
