/*
 * Main screen: a ViewPager of four pages under a MaterialTabHost strip. onCreate builds the
 * fragment list and a TabPagerAdapter, then adds one tab per adapter page, each with an icon from
 * getTabIcon and this activity as its listener. Tapping a tab calls b, which moves the pager to
 * that tab's position. Pressing back opens ExitActivity and finishes this activity. A static field
 * keeps the last created instance.
 */
package yuth.photo.battery.saver.amblem.inc;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import it.neokree.materialtabs.MaterialTabHost;
import it.neokree.materialtabs.a;
import it.neokree.materialtabs.b;

import java.util.ArrayList;

import yuth.photo.battery.saver.amblem.inc.fragment.BatteryFragment;
import yuth.photo.battery.saver.amblem.inc.fragment.BatterySaverFragment;
import yuth.photo.battery.saver.amblem.inc.fragment.StatsFragment;
import yuth.photo.battery.saver.amblem.inc.fragment.SystemInfoFragment;

public class MainActivity extends FragmentActivity implements b {
	private Resources resources;
	private ViewPager viewPager;
	private TabPagerAdapter pagerAdapter;
	MaterialTabHost tabHost;
	private RelativeLayout rootLayout;

	/**
	 * Filled in onCreate in the order saver, battery, system info, stats; TabPagerAdapter is given
	 * the activity, not this list.
	 */
	ArrayList fragments;
	/**
	 * Set to this in onCreate, so it refers to the most recently created MainActivity.
	 */
	public static Activity currentActivity;

	/**
	 * Initializes views
	 */
	private void initViews() {

		rootLayout = (RelativeLayout) findViewById(R.id.rlMainHome);
		tabHost = (MaterialTabHost) findViewById(R.id.tabHost);
		viewPager = (ViewPager) findViewById(R.id.mViewPager);
	}

	/**
	 * @param position
	 *            Int variable representing current tab position
	 * @return Drawable for default/selected icon
	 */
	private Drawable getTabIcon(int position) {
		// Positions 0 to 3 each get an icon; any other position returns null.
		Drawable d = null;
		switch (position) {
		case 0:
			d = resources.getDrawable(R.drawable.battery_tab_icon01_normal);
			break;
		case 1:
			d = resources.getDrawable(R.drawable.battery_tab_icon02_normal);
			break;
		case 2:
			d = resources.getDrawable(R.drawable.battery_tab_icon03_normal);
			break;
		case 3:
			d = resources.getDrawable(R.drawable.battery_tab_icon07_normal);
			break;
		}
		return d;
	}

	/**
	 * Tab/View pager communication method
	 */
	@Override
	public void a(a tab) {
	}

	@Override
	public void b(a tab) {
		// tab.f() returns the tab's position, so the tapped tab selects the page with the same
		// index.
		viewPager.setCurrentItem(tab.f());
	}

	@Override
	public void c(a tab) {
	}

	@Override
	public void onBackPressed() {
		// Back does not leave the app directly: it opens the exit screen and finishes this
		// activity.
		startActivity(new Intent(this, ExitActivity.class));
		finish();
	}

	private long lastBackPressTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		currentActivity = this;
		resources = getResources();
		initViews();

		/**
		 * List to hold all fragments
		 */
		fragments = new ArrayList<>();
		fragments.add(BatterySaverFragment.newInstance());
		fragments.add(BatteryFragment.newInstance());
		fragments.add(SystemInfoFragment.newInstance());
		fragments.add(StatsFragment.newInstance());

		/**
		 * Adapter supplying the fragments to the pager
		 */
		pagerAdapter = new TabPagerAdapter(this, getSupportFragmentManager());

		/**
		 * Initialize ViewPager and its listeners, then add one tab per page
		 */
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		// The tab count follows the adapter's page count; each tab is created by the host, given
		// its icon and this listener, then added.
		for (int i = 0; i < pagerAdapter.getCount(); i++) {
			tabHost.a(tabHost.a().a(getTabIcon(i)).a(this));
		}

	}
}
