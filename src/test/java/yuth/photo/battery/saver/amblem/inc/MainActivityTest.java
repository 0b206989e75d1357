/*
 * Checks that MainActivity keeps its four tabs and its ViewPager in step in both directions, that
 * Back opens ExitActivity and finishes, and that tab 3 shows the statistics page. start() grants
 * the write-settings app-op before the activity is built, so the saver page's write-settings tip
 * dialog does not appear over the pages.
 */
package yuth.photo.battery.saver.amblem.inc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.neokree.materialtabs.MaterialTabHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Tabs, pages and Back, and the statistics page. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;
    private MaterialTabHost tabs;
    private ViewPager pager;

    @Before
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        // The grant must be in place before setup, because the check happens while the activity is
        // being created.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work that setup posted, such as the first page and tab layout.
        ShadowLooper.idleMainLooper();
        tabs = (MaterialTabHost) main.findViewById(R.id.tabHost);
        pager = (ViewPager) main.findViewById(R.id.mViewPager);
    }

    @Test
    public void tabsFollowPagesAndBackOpensExit() {
        assertEquals(4, tabs.getChildCount());
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(tabs.getChildAt(0).isSelected());

        // A tab click must move the pager to the same index.
        tabs.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getCurrentItem());
        // main.fragments is indexed by page, so entry 2 is the page that tab 2 should reveal.
        assertTrue(((Fragment) main.fragments.get(2)).getView().isShown());

        // Setting the page directly checks the reverse direction: the tab selection must follow
        // the pager.
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(2).isSelected());

        main.onBackPressed();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void statisticsTabShowsItsPage() {
        tabs.getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();

        View page = ((Fragment) main.fragments.get(3)).getView();
        assertEquals(3, pager.getCurrentItem());
        assertTrue(page.isShown());
        // The statistics page's root is a ViewGroup whose first child is the title TextView.
        assertEquals(main.getString(R.string.title_statistic),
                ((TextView) ((ViewGroup) page).getChildAt(0)).getText().toString());
    }
}
