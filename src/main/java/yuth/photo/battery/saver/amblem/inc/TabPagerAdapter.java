/*
 * Backs MainActivity's ViewPager with the fragments in activity.fragments, read afresh on each
 * call.
 */
package yuth.photo.battery.saver.amblem.inc;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Serves MainActivity's pages, one per entry of its fragments list, in list order.
 */
class TabPagerAdapter extends FragmentPagerAdapter {

    final MainActivity activity;

    TabPagerAdapter(MainActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for an item only when that page's fragment doesn't exist yet;
        // an element that is not a Fragment makes this cast throw.
        return (Fragment) activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }
}
