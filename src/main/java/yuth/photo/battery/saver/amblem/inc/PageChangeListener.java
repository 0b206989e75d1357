/*
 * Forwards pager page changes to MainActivity's tabHost and ignores scroll progress and scroll
 * state.
 */
package yuth.photo.battery.saver.amblem.inc;

import android.support.v4.view.ViewPager;

/**
 * Keeps the tab strip in step with the pager: a swipe to a page selects that page's tab.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {

    final MainActivity activity;

    PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The page index is used as the tab index, so tabs must be added in the same order as the
        // pager's pages.
        activity.tabHost.setSelectedNavigationItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
