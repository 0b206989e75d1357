/*
 * Runs on the main-thread handler for each timer tick, scrolling the tip dialog's pager smoothly
 * to the shared static pageIndex and then advancing it, after first wrapping it to 0 when it
 * equals pageCount.
 */
package yuth.photo.battery.saver.amblem.inc.fragment;

import android.support.v4.view.ViewPager;

class PagerTicker implements Runnable {
    final BatterySaverFragment owner;

    PagerTicker(BatterySaverFragment batterySaverFragment) {
        owner = batterySaverFragment;
    }

    @Override
    public void run() {

        // With three images the pages go 1, 2, 0, 1, and so on.
        if (BatterySaverFragment.pageIndex == BatterySaverFragment.pageCount) {
            BatterySaverFragment.pageIndex = 0;
        }
        ViewPager pager = owner.pager;
        pager.setCurrentItem(BatterySaverFragment.pageIndex++, true);
    }
}
