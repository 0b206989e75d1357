/*
 * Scheduled by SplashAdListener after an ad fails to load. It opens MainActivity and finishes
 * Splash only while adLoaded is still set.
 */
package yuth.photo.battery.saver.amblem.inc;

import android.content.Intent;

class DelayedNavigation implements Runnable {

    final SplashAdListener listener;

    DelayedNavigation(SplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.splash.adLoaded) {
            Intent i = new Intent(listener.splash, MainActivity.class);
            // Clearing the flag before starting the activity means any later check of adLoaded
            // finds it false, so navigation happens once.
            listener.splash.adLoaded = false;
            listener.splash.startActivity(i);
            listener.splash.finish();
        }
    }
}
