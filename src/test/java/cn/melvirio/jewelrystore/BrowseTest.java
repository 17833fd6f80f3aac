/*
 * Drives the store's browsing screens under Robolectric and checks what they show against answers
 * fetched directly with call. It covers the home page's banner, countdown, hot grid and shortcuts,
 * the category tab with its sub-category grid and search box, the goods list's sorting, paging,
 * search and filter popup, and the limited-buy and best-goods screens. Each test starts its own
 * activity, waits with settle or pass before reading views, and takes the screens it opens off the
 * shadow's started-intent queue. The test that stops the server restarts it and restores the
 * default uncaught-exception handler in finally, so later tests find both as they were.
 */
package cn.melvirio.jewelrystore;

import static cn.melvirio.jewelrystore.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.bean.GoodsInfo;
import cn.melvirio.jewelrystore.activity.AdActivity;
import cn.melvirio.jewelrystore.activity.AllGoodsAcitivity;
import cn.melvirio.jewelrystore.activity.BestGoodsActivity;
import cn.melvirio.jewelrystore.activity.GoldAgentActivity;
import cn.melvirio.jewelrystore.activity.GoodsDetailActivity;
import cn.melvirio.jewelrystore.activity.LimitedBuyActivity;
import cn.melvirio.jewelrystore.activity.MyTrailActivity;
import cn.melvirio.jewelrystore.activity.MyVantagesActivity;
import cn.melvirio.jewelrystore.mycenter.MyOrderActivity;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

	@Test
	public void homeTapsOpenTheBannerLinkTheGoodsAndTheGoodsList() throws Exception {
		MainActivity main = start(MainActivity.class);
		// The later checks index this array by section: element 0 holds adInfo, 1 timeInfo, 2
		// snapInfo and 3 hotInfo.
		JSONArray home = call("GetHome").getJSONArray("data");
		// A pager's children are not kept in position order, so pageAt finds banner position 1 by
		// its tag; tapping it must start AdActivity with that banner's link_url.
		click(pageAt((ViewGroup) main.findViewById(R.id.pager_homepage_top), 1));
		Intent ad = shadowOf(main).getNextStartedActivity();
		assertEquals(AdActivity.class.getName(), ad.getComponent().getClassName());
		assertEquals(home.getJSONObject(0).getJSONArray("adInfo").getJSONObject(1).getString("link_url"),
				ad.getStringExtra("link_url"));

		// Gives the countdown two seconds of ticks, so the hour field has been filled before it is
		// read.
		pass(2000);
		JSONObject time = home.getJSONObject(1).getJSONArray("timeInfo").getJSONObject(0);
		// Milliseconds from now to the snap-up end, parsed in the default time zone.
		long left = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time.getString("snapendtime")).getTime()
				- System.currentTimeMillis();
		assertEquals("还剩", text(main, R.id.tv_snaptime_status));
		String hour = text(main, R.id.snap_hour);
		// The screen took its reading before left was measured, so up to ten seconds of slack is
		// allowed. For example, a left of 7,199,995 ms gives 1 hour, while the same value plus
		// 10,000 ms gives 2, and either string passes.
		assertTrue(hour, hour.equals("" + left / 3600000) || hour.equals("" + (left + 10000) / 3600000));
		click(pageAt((ViewGroup) main.findViewById(R.id.pager_homepage_middle), 0));
		Intent snap = shadowOf(main).getNextStartedActivity();
		assertEquals(home.getJSONObject(2).getJSONArray("snapInfo").getJSONObject(0).getString("id"),
				snap.getStringExtra("goodsID"));
		// A middle-pager tap must carry the first snap item's id and status "1".
		assertEquals("1", snap.getStringExtra("status"));

		GridView hot = (GridView) main.findViewById(R.id.gridview_homepage);
		// No view is passed, so this tests only the listener's position handling: position 2 must
		// open the third hot item.
		hot.performItemClick(null, 2, 2);
		Intent goods = shadowOf(main).getNextStartedActivity();
		assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
		assertEquals(home.getJSONObject(3).getJSONArray("hotInfo").getJSONObject(2).getString("id"),
				goods.getStringExtra("goodsID"));

		click(main, R.id.iv_search);
		next(main, AllGoodsAcitivity.class);
	}

	/** The pager's page for the given position (the adapters tag each page's image with it). */
	private static View pageAt(ViewGroup pager, int position) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			View icon = page.findViewById(R.id.iv_icon);
			// Pages with an iv_icon carry the position tag on that image; other pages carry it on
			// the page itself. Integer.equals compares by value, so a missing or non-Integer tag
			// never matches.
			if (Integer.valueOf(position).equals((icon == null ? page : icon).getTag())) {
				return page;
			}
		}
		// Throwing AssertionError makes a missing page fail the test instead of returning null to
		// click.
		throw new AssertionError("no page " + position);
	}

	@Test
	public void homeShortcutsSendALoggedOutUserToMyCenterAndOpenTheirScreensOnceLoggedIn() {
		MainActivity main = start(MainActivity.class);
		// A logged-out tap on a shortcut must toast, switch to the my-center tab and start
		// nothing.
		click(main, R.id.tv_order_list);
		assertEquals("请先进行登录/注册", ShadowToast.getTextOfLatestToast());
		assertTrue(((RadioButton) main.findViewById(R.id.rb_mycenter)).isChecked());
		assertNull(shadowOf(main).getNextStartedActivity());

		newUser();
		// A new MainActivity is started after newUser, so the shortcuts run with the logged-in
		// user.
		main = start(MainActivity.class);
		int[] shortcuts = { R.id.tv_mytrail_list, R.id.tv_goldagent_list, R.id.tv_order_list, R.id.tv_vantages_list };
		Class<?>[] screens = { MyTrailActivity.class, GoldAgentActivity.class, MyOrderActivity.class,
				MyVantagesActivity.class };
		for (int i = 0; i < shortcuts.length; i++) {
			click(main, shortcuts[i]);
			Intent intent = shadowOf(main).getNextStartedActivity();
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			// Only the order list's intent carries "types" (0); for the others the extra is absent
			// and the -1 default comes back.
			assertEquals(screens[i] == MyOrderActivity.class ? 0 : -1, intent.getIntExtra("types", -1));
		}
	}

	@Test
	public void categoryTabShowsASubCategoryGridWhoseTapListsOnlyThatCategorysGoods() throws Exception {
		MainActivity main = start(MainActivity.class);
		// Tab index 2 is the category tab. settle lets its load finish before the list is counted.
		main.selectTab(2);
		settle();
		ListView tops = (ListView) main.findViewById(R.id.listview_title);
		assertEquals(call("ClassList", "pid", "0").getJSONArray("data").length(), tops.getAdapter().getCount());
		// Tapping the second top category must fill the grid with ClassList's answer for pid "2".
		tops.performItemClick(null, 1, 1);
		settle();
		GridView subs = (GridView) main.findViewById(R.id.category_content);
		JSONArray expected = call("ClassList", "pid", "2").getJSONArray("data");
		assertEquals(expected.length(), subs.getAdapter().getCount());
		assertTrue(visibleText(subs).contains(expected.getJSONObject(1).getString("title")));

		subs.performItemClick(null, 1, 1);
		AllGoodsAcitivity list = next(main, AllGoodsAcitivity.class);
		String cid = expected.getJSONObject(1).getString("id");
		// The sub-category tap opens the goods list for that id with page size 16, and every item
		// must carry that categoryId.
		assertGoods(list, call("GoodsList", "cID", cid, "pageSize", "16"));
		GridView goods = (GridView) list.findViewById(R.id.gridview_allgoods);
		assertTrue(goods.getAdapter().getCount() > 0);
		for (int i = 0; i < goods.getAdapter().getCount(); i++) {
			assertEquals(cid, ((GoodsInfo) goods.getAdapter().getItem(i)).categoryId);
		}

		EditText search = (EditText) main.findViewById(R.id.et_search);
		// An empty search must toast and start nothing. A filled one opens the goods list with the
		// text as keys.
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
		search.setText("珍珠");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		list = next(main, AllGoodsAcitivity.class);
		assertGoods(list, call("GoodsList", "keys", "珍珠", "pageSize", "16"));
	}

	@Test
	public void categoryTabFallsBackToTheCachedCategoriesWhenTheServerIsDown() throws Exception {
		start(MainActivity.class).selectTab(2);
		settle();
		// The fifth top category's title is read while the server is up. After the restart it can
		// only appear if the screen falls back to what it stored on the first load.
		String last = call("ClassList", "pid", "0").getJSONArray("data").getJSONObject(4).getString("title");
		stopServer();
		List<Throwable> crashes = new ArrayList<Throwable>();
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		// Exceptions from any thread are collected here instead of ending the run, so the
		// assertion below can report them as a list.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
		try {
			MainActivity main = start(MainActivity.class);
			main.selectTab(2);
			settle();
			assertEquals("网络连接失败，请检查网络。", ShadowToast.getTextOfLatestToast());
			String tops = visibleText(main.findViewById(R.id.listview_title));
			assertTrue(tops, tops.contains(last));
			// Fails if any thread died while the screen handled the failed request.
			assertEquals("no thread dies", new ArrayList<Throwable>(), crashes);
		} finally {
			// Restores the old handler and the server even when an assertion fails, so later tests
			// are not affected.
			Thread.setDefaultUncaughtExceptionHandler(before);
			startServer();
		}
	}

	/** The list shows the server's goods in the server's order. */
	private static void assertGoods(Activity list, JSONObject answer) throws Exception {
		GridView grid = (GridView) list.findViewById(R.id.gridview_allgoods);
		JSONArray goods = answer.getJSONArray("data");
		// The counts must match and each position must hold the id at the same index of the
		// answer, so a missing, extra or reordered item all fail.
		assertEquals(goods.length(), grid.getAdapter().getCount());
		for (int i = 0; i < goods.length(); i++) {
			assertEquals(goods.getJSONObject(i).getString("id"), ((GoodsInfo) grid.getAdapter().getItem(i)).id);
		}
	}

	@Test
	public void goodsListSortsPagesOnScrollSearchesAndOpensTheGoods() throws Exception {
		AllGoodsAcitivity list = start(AllGoodsAcitivity.class, new Intent());
		// An empty intent opens the list with no filter: page size 16 and the default order.
		assertGoods(list, call("GoodsList", "pageSize", "16"));
		click(list, R.id.rl_sort);
		// "Price high to low" maps to orders "2" on the server.
		click(popup().findViewById(R.id.ll_price_up2down));
		assertGoods(list, call("GoodsList", "orders", "2", "pageSize", "16"));
		GridView grid = (GridView) list.findViewById(R.id.gridview_allgoods);
		assertDescending(grid, "price");

		// Sets the screen's private pageSize to "8" as a String, so sixteen goods span two pages
		// and paging can be tested.
		ReflectionHelpers.setField(list, "pageSize", "8");
		click(list, R.id.tv_sell_count);
		assertGoods(list, call("GoodsList", "orders", "3", "pageSize", "8"));
		// The first scroll to the end loads page two. Two pages of 8 must equal one page of 16, in
		// the same order.
		scrollToEnd(grid);
		JSONArray all = call("GoodsList", "orders", "3", "pageSize", "16").getJSONArray("data");
		assertEquals(all.length(), grid.getAdapter().getCount());
		assertEquals(all.getJSONObject(all.length() - 1).getString("id"),
				((GoodsInfo) grid.getAdapter().getItem(all.length() - 1)).id);
		// A second scroll finds nothing more: a toast is shown and the count stays the same.
		scrollToEnd(grid);
		assertEquals("没有更多", ShadowToast.getTextOfLatestToast());
		assertEquals(all.length(), grid.getAdapter().getCount());
		assertDescending(grid, "salesNum");

		EditText search = (EditText) list.findViewById(R.id.et_search_goods);
		search.setText("银 耳钉");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		settle();
		// The search keeps the current sort and page size and must find exactly one item, which
		// the tap then opens.
		JSONArray found = call("GoodsList", "keys", "银 耳钉", "orders", "3", "pageSize", "8").getJSONArray("data");
		assertEquals(1, found.length());
		assertEquals(1, grid.getAdapter().getCount());
		grid.performItemClick(null, 0, 0);
		assertEquals(found.getJSONObject(0).getString("id"), next(list, GoodsDetailActivity.class).getIntent()
				.getStringExtra("goodsID"));
	}

	private static void assertDescending(GridView grid, String field) {
		for (int i = 1; i < grid.getAdapter().getCount(); i++) {
			// Reads the field by reflection as a String and parses it as float. Equal neighbours
			// pass, a grid with fewer than two items passes trivially, and unparseable text throws
			// NumberFormatException.
			float before = Float.parseFloat((String) ReflectionHelpers.getField(grid.getAdapter().getItem(i - 1), field));
			assertTrue(field, before >= Float.parseFloat((String) ReflectionHelpers.getField(grid.getAdapter().getItem(i), field)));
		}
	}

	/** Scrolls the grid to its last item and lets it come to rest there, as a fling would. */
	private static void scrollToEnd(GridView grid) {
		// Jumping to the last item only moves the grid. The listener is then taken from
		// AbsListView's private mOnScrollListener field and told that scrolling went idle, the
		// state a fling ends in, which is what triggers the next page.
		grid.setSelection(grid.getCount() - 1);
		pass(100);
		AbsListView.OnScrollListener listener = ReflectionHelpers.getField(grid, "mOnScrollListener");
		listener.onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		settle();
	}

	@Test
	public void goodsListFiltersByCategoryAndPriceAndRefusesAnInvertedRange() throws Exception {
		AllGoodsAcitivity list = start(AllGoodsAcitivity.class, new Intent());
		click(list, R.id.rl_selection);
		View filter = popup();
		GridView categories = (GridView) filter.findViewById(R.id.grid_category_item);
		// Picks the first top category, then enters a start price of 500 above an end price of
		// 100.
		categories.performItemClick(null, 0, 0);
		((EditText) filter.findViewById(R.id.et_startprice)).setText("500");
		((EditText) filter.findViewById(R.id.et_endprice)).setText("100");
		click(filter.findViewById(R.id.tv_ok));
		// The inverted range is refused with a toast, and the start box is emptied.
		assertEquals("无效的价格区间", ShadowToast.getTextOfLatestToast());
		assertEquals("", ((EditText) filter.findViewById(R.id.et_startprice)).getText().toString());

		((EditText) filter.findViewById(R.id.et_startprice)).setText("100");
		((EditText) filter.findViewById(R.id.et_endprice)).setText("2000");
		click(filter.findViewById(R.id.tv_ok));
		String top = call("ClassList", "pid", "0").getJSONArray("data").getJSONObject(0).getString("id");
		// With a valid range, the request carries the first top category's id, begginPrice and
		// endPrice as named here.
		assertGoods(list, call("GoodsList", "cID", top, "begginPrice", "100", "endPrice", "2000", "pageSize", "16"));
		GridView grid = (GridView) list.findViewById(R.id.gridview_allgoods);
		String subs = call("ClassList", "pid", top).toString();
		assertTrue(grid.getAdapter().getCount() > 0);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			GoodsInfo goods = (GoodsInfo) grid.getAdapter().getItem(i);
			assertTrue(goods.price, Float.parseFloat(goods.price) >= 100 && Float.parseFloat(goods.price) <= 2000);
			// Each item's categoryId must appear as a quoted "id" in the top category's
			// sub-category answer, and its price must lie within 100 to 2000 inclusive.
			assertTrue(subs.contains("\"id\":\"" + goods.categoryId + "\""));
		}

		click(list, R.id.rl_selection);
		// Reset followed by OK must bring back the unfiltered first page.
		click(filter.findViewById(R.id.tv_reset_select));
		click(filter.findViewById(R.id.tv_ok));
		assertGoods(list, call("GoodsList", "pageSize", "16"));
	}

	@Test
	public void limitedBuyAndBestGoodsScreensShowTheirContent() {
		LimitedBuyActivity limited = start(LimitedBuyActivity.class);
		ListView rows = (ListView) limited.findViewById(R.id.lv_limited_desc);
		// The limited-buy list must have ten rows, including the named pearl set. The back button
		// finishes the screen.
		assertEquals(10, rows.getAdapter().getCount());
		assertTrue(visibleText(rows).contains("天然淡水珍珠 珍珠项链正品女吊坠套装"));
		click(limited, R.id.image_back);
		assertTrue(limited.isFinishing());
		assertTrue(visibleText(start(BestGoodsActivity.class).findViewById(android.R.id.content)).contains("精品推荐"));
	}
}
