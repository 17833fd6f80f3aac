/*
 * Robolectric tests of app start-up: the welcome screen's timed hand-off to the guide or to the
 * main screen, and the home tab built from GetHome data, including the failure toast when the
 * server is stopped. The first test relies on order: a welcome screen closed early starts nothing,
 * the next timed run shows the four-page guide, and after the guide has been completed a later run
 * goes straight to MainActivity.
 */
package cn.melvirio.jewelrystore;

import static cn.melvirio.jewelrystore.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.melvirio.jewelrystore.activity.SpalishActivity;
import cn.melvirio.jewelrystore.widgt.NoScrollGridView;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void firstRunShowsTheGuideThenMainAndLaterRunsGoStraightToMain() {
		// A welcome screen left with back and destroyed before its delay must start nothing once 5
		// seconds pass, and it does not use up the first-run guide.
		ActivityController<WelcomeActivity> left = Robolectric.buildActivity(WelcomeActivity.class).setup();
		left.get().onBackPressed();
		left.pause().stop().destroy();
		pass(5000);
		assertNull(shadowOf(left.get()).getNextStartedActivity());

		WelcomeActivity welcome = start(WelcomeActivity.class);
		pass(5000);
		SpalishActivity guide = next(welcome, SpalishActivity.class);
		// The guide's pager is the first child of the content frame, so it is found without an id.
		ViewPager pager = (ViewPager) ((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0);
		// Each of the four pages has to be current in turn and move on when clicked; the click on
		// the last page finishes the guide and opens MainActivity.
		for (int page = 0; page < 4; page++) {
			assertEquals(page, pager.getCurrentItem());
			click(shownPage(pager));
		}
		assertTrue(guide.isFinishing());
		next(guide, MainActivity.class);

		WelcomeActivity again = start(WelcomeActivity.class);
		pass(5000);
		next(again, MainActivity.class);
	}

	@Test
	public void homeTabShowsTheServersBannersFlashSaleAndHotGoods() throws Exception {
		MainActivity main = start(MainActivity.class);
		JSONArray home = call("GetHome").getJSONArray("data");
		GridView grid = (NoScrollGridView) main.findViewById(R.id.gridview_homepage);
		// GetHome's data is read by position: banners at index 0, flash sale at 2, hot goods at 3.
		JSONArray hot = home.getJSONObject(3).getJSONArray("hotInfo");
		// The grid shows at most 12 hot goods, so 15 served give 12 cells and 7 give 7.
		assertEquals(Math.min(12, hot.length()), grid.getAdapter().getCount());
		String shown = visibleText(grid);
		assertTrue(shown, shown.contains(hot.getJSONObject(0).getString("name")));
		ViewPager top = (ViewPager) main.findViewById(R.id.pager_homepage_top);
		assertEquals(home.getJSONObject(0).getJSONArray("adInfo").length(), top.getAdapter().getCount());
		ViewPager middle = (ViewPager) main.findViewById(R.id.pager_homepage_middle);
		assertEquals(home.getJSONObject(2).getJSONArray("snapInfo").length(), middle.getAdapter().getCount());
		assertEquals(View.VISIBLE, main.findViewById(R.id.tv_snaptime_status).getVisibility());
	}

	@Test
	public void homeTabSaysTheNetworkFailedWhenTheServerIsDown() throws Exception {
		stopServer();
		try {
			start(MainActivity.class);
			assertEquals("网络连接失败，请检查网络。", ShadowToast.getTextOfLatestToast());
		} finally {
			// The server is restarted in finally, so a failed assertion here still leaves it
			// running for the tests that follow.
			startServer();
		}
	}
}
