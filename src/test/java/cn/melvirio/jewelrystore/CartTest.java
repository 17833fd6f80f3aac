/*
 * Drives MainActivity's cart tab for a fresh user from newUser and checks it against the server's
 * cart, fetched with cart(user). The checks cover row text, totals and the pay button's count,
 * quantity buttons and typed counts, deletion including a server refusal, and the empty and
 * logged-out views. Goods reach the cart either through the detail page's UI (addFromDetailPage)
 * or directly with addToCart. Rows are found by list position through row, and count scrolls a
 * line into view first. THREADS lets a test count the tasks sent to the app's shared executor.
 */
package cn.melvirio.jewelrystore;

import static cn.melvirio.jewelrystore.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.melvirio.jewelrystore.activity.GoodsDetailActivity;
import cn.melvirio.jewelrystore.utils.Md5Utils;
import cn.melvirio.jewelrystore.utils.ThreadUtils;

@RunWith(RobolectricTestRunner.class)
public class CartTest {

	/**
	 * The cast exposes getTaskCount, the number of tasks ever scheduled on the app's executor. It
	 * throws ClassCastException if EXECUTOR is some other kind of executor.
	 */
	private static final ThreadPoolExecutor THREADS = (ThreadPoolExecutor) ThreadUtils.EXECUTOR;

	@Test
	public void goodsAddedOnTheDetailPageAreListedWithTheServersPricesAndTheTotalFollowsTheSelection() throws Exception {
		String user = newUser();
		MainActivity main = start(MainActivity.class);
		addFromDetailPage(main, "301");
		addFromDetailPage(main, "401");
		// Adding 401 a second time raises the existing line to num 2 instead of adding a line, so
		// the cart holds two lines.
		addFromDetailPage(main, "401");
		ListView list = cartTab(main);
		JSONArray lines = cart(user);
		assertEquals(2, lines.length());
		assertEquals(2, list.getAdapter().getCount());
		for (int i = 0; i < 2; i++) {
			JSONObject line = lines.getJSONObject(i);
			String format = line.getString("format_name");
			// Expected row text: the name, the format line only when it is not empty, "￥" plus the
			// price, "￥" plus the old price, then "－", the count and "＋", each followed by a
			// newline.
			assertEquals(line.getString("name") + "\n" + (format.isEmpty() ? "" : format + "\n") + "￥" + line.getString("price")
					+ "\n￥" + line.getString("old_price") + "\n－\n" + line.getString("num") + "\n＋\n", visibleText(row(list, i)));
		}
		assertEquals("颜色:银色", lines.getJSONObject(0).getString("format_name"));
		assertEquals("2", lines.getJSONObject(0).getString("num"));

		// Only the 301 line is selected, so the total is its price of 59.0 and one item is
		// counted.
		click(row(list, 1).findViewById(R.id.cb_item_shoppingcart));
		assertEquals("￥59.0", text(main, R.id.tv_total));
		assertEquals("结算(1)", text(main, R.id.tv_sure_to_pay));
		click(main, R.id.cb_check_all);
		// With all selected the total is 257.0, that is 59.0 plus the two-piece line at 2 × 99.0.
		assertEquals("￥257.0", text(main, R.id.tv_total));
		assertEquals("结算(2)", text(main, R.id.tv_sure_to_pay));
		assertTrue(((CheckBox) row(list, 0).findViewById(R.id.cb_item_shoppingcart)).isChecked());
		click(row(list, 0).findViewById(R.id.cb_item_shoppingcart));
		assertEquals("￥59.0", text(main, R.id.tv_total));
		assertFalse(((CheckBox) main.findViewById(R.id.cb_check_all)).isChecked());
		// The first tap on check-all selects every line and the second clears them all, leaving a
		// total of ￥0.0 and a count of 0.
		click(main, R.id.cb_check_all);
		click(main, R.id.cb_check_all);
		assertEquals("￥0.0", text(main, R.id.tv_total));
		assertEquals("结算(0)", text(main, R.id.tv_sure_to_pay));

		// Drains the intents left from opening the detail pages, so the next read returns the row
		// tap's intent.
		while (shadowOf(main).getNextStartedActivity() != null) {
		}
		list.performItemClick(row(list, 0), 0, 0);
		assertEquals("401", shadowOf(main).getNextStartedActivity().getStringExtra("goodsID"));
	}

	@Test
	public void quantityButtonsAndTypedCountsAreSavedByCartEditAfterTheCartIsLoadedAgain() throws Exception {
		String user = newUser();
		addToCart(user, "402", 1);
		addToCart(user, "103", 1);
		addToCart(user, "301", 2);
		// A controller is kept so the activity can be paused and resumed, which loads the cart
		// again before editing.
		ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = app.get();
		ListView list = cartTab(main);
		app.pause().resume();
		settle();
		click(row(list, 0).findViewById(R.id.cb_item_shoppingcart));
		click(row(list, 0).findViewById(R.id.bt_item_shappingcart_count02));
		assertEquals("3", cart(user).getJSONObject(0).getString("num"));
		assertEquals("￥177.0", text(main, R.id.tv_total));
		click(row(list, 0).findViewById(R.id.bt_item_shappingcart_count01));
		click(row(list, 0).findViewById(R.id.bt_item_shappingcart_count01));
		// Three decreases from 3 leave 1, so the count does not fall below 1.
		click(row(list, 0).findViewById(R.id.bt_item_shappingcart_count01));
		assertEquals("1", cart(user).getJSONObject(0).getString("num"));
		assertEquals("1", count(list, 0).getText().toString());
		// shown mirrors the count each line should have on the server. Typing into one box at a
		// time, from the last line to the first, must send exactly one task and change only that
		// line.
		String[] shown = { "1", "1", "1" };
		for (String typed : new String[] { "5", "2", "4" }) {
			for (int i = 2; i >= 0; i--) {
				TextView box = count(list, i);
				long sent = THREADS.getTaskCount();
				box.setText(typed);
				settle();
				assertEquals("one CartEdit a typed count", 1, THREADS.getTaskCount() - sent);
				shown[i] = typed;
				JSONArray lines = cart(user);
				for (int j = 0; j < 3; j++) {
					assertEquals(shown[j], lines.getJSONObject(j).getString("num"));
				}
			}
		}
		for (int i = 0; i < 3; i++) {
			assertEquals("4", count(list, i).getText().toString());
		}
		assertEquals("￥236.0", text(main, R.id.tv_total));
		// An emptied box is saved as 1 and the total falls back to 59.0.
		count(list, 0).setText("");
		settle();
		assertEquals("1", cart(user).getJSONObject(0).getString("num"));
		assertEquals("￥59.0", text(main, R.id.tv_total));
	}

	@Test
	public void deleteRemovesTheSelectedLinesAndShowsTheServersRefusal() throws Exception {
		String user = newUser();
		addToCart(user, "301", 1);
		addToCart(user, "103", 1);
		addToCart(user, "402", 1);
		MainActivity main = start(MainActivity.class);
		ListView list = cartTab(main);
		// With nothing selected, both delete and pay refuse with a toast.
		click(main, R.id.tv_delete);
		assertEquals("请选择要删除的选项！", ShadowToast.getTextOfLatestToast());
		click(main, R.id.tv_sure_to_pay);
		assertEquals("请选择结算的商品！", ShadowToast.getTextOfLatestToast());
		// Each pass deletes the first row: three lines become 2, then 1, on screen and on the
		// server, and check-all stays visible while lines remain.
		for (int left = 2; left > 0; left--) {
			click(row(list, 0).findViewById(R.id.cb_item_shoppingcart));
			click(main, R.id.tv_delete);
			assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
			assertEquals(left, list.getAdapter().getCount());
			assertEquals(left, cart(user).length());
			assertEquals(View.VISIBLE, main.findViewById(R.id.cb_check_all).getVisibility());
		}
		JSONObject last = cart(user).getJSONObject(0);
		// Removes the last line through CartDel directly, so the screen still lists it and its
		// delete gets the server's refusal toast while the row stays.
		call("CartDel", "token", Md5Utils.md5(last.getString("id")), "ids", last.getString("id"));
		click(row(list, 0).findViewById(R.id.cb_item_shoppingcart));
		click(main, R.id.tv_delete);
		assertEquals("购物车中没有这些商品", ShadowToast.getTextOfLatestToast());
		assertEquals(1, list.getAdapter().getCount());
	}

	@Test
	public void anEmptyCartOffersShoppingAndALoggedOutOneOffersTheLogin() throws Exception {
		newUser();
		MainActivity main = start(MainActivity.class);
		cartTab(main);
		// An empty cart shows the no-data view instead of the list, and "go shopping" switches to
		// the home tab.
		assertEquals(View.VISIBLE, main.findViewById(R.id.rl_nodata).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.lv_item_shappingcart).getVisibility());
		click(main, R.id.tv_goShop);
		assertTrue(((RadioButton) main.findViewById(R.id.rb_homepage)).isChecked());

		// After logIn with "0", entering the tab again shows the login prompt, which opens
		// LoginActivity.
		logIn("0");
		cartTab(main);
		assertEquals(View.VISIBLE, main.findViewById(R.id.rl_nologin).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.rl_nodata).getVisibility());
		click(main, R.id.rv_onclick_login);
		next(main, LoginActivity.class);
	}

	/** Opens the goods as the home page does, taps "加入购物车" and confirms the spec popup. */
	private static void addFromDetailPage(MainActivity main, String goodsId) {
		GoodsDetailActivity detail = goodsPage(goodsId);
		// The button is found by its label "加入购物车" rather than by id, then the spec popup is
		// confirmed.
		click(withText(detail.getWindow().getDecorView(), "加入购物车"));
		click(popup().findViewById(R.id.tv_sure_ornot));
		assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
	}

	private static View withText(View view, String text) {
		// Depth-first search in pre-order that returns the first TextView whose text equals the
		// given text, or null if none matches.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = withText(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static ListView cartTab(MainActivity main) {
		// Switches to tab 1 first, so each call enters the cart tab (3) anew even when it is
		// already shown.
		main.selectTab(1);
		settle();
		main.selectTab(3);
		settle();
		return (ListView) main.findViewById(R.id.lv_item_shappingcart);
	}

	/** The quantity box of the line, scrolled into view. */
	private static TextView count(ListView list, int position) {
		// Scrolls the line into view, since row only finds visible children. pass lets the list
		// lay out first.
		list.setSelection(position);
		pass(100);
		return (TextView) row(list, position).findViewById(R.id.et_item_shappingcart_displaycount);
	}

	private static View row(ListView list, int position) {
		// Maps a list position to a child index. getChildAt returns null when the position is not
		// on screen.
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

}
