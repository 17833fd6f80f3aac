/*
 * Robolectric tests of the personal-centre screens: collections, footprints, shipping addresses,
 * points and their log, withdrawal, bank picking and the gold-agent upgrade. Each test creates a
 * fresh user through newUser or logIn, seeds server state through call, reward or Exchange, then
 * navigates from myCenter by clicks and compares lists, toasts and started intents with what the
 * server returns. The private helpers produce gestures by hand: multi-step drags that page lists,
 * single-point touches that tap or swipe a row, and passing a finished child screen's result back
 * to its parent.
 */
package cn.melvirio.jewelrystore;

import static cn.melvirio.jewelrystore.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.melvirio.jewelrystore.activity.BalanceActivity;
import cn.melvirio.jewelrystore.activity.ExchangeInfoActivity;
import cn.melvirio.jewelrystore.activity.ExpensesDetailActivity;
import cn.melvirio.jewelrystore.activity.GoldAgentActivity;
import cn.melvirio.jewelrystore.activity.GoodsDetailActivity;
import cn.melvirio.jewelrystore.activity.MyTrailActivity;
import cn.melvirio.jewelrystore.activity.MyVantagesActivity;
import cn.melvirio.jewelrystore.activity.PayCenterActivity;
import cn.melvirio.jewelrystore.activity.SelectBankActivity;
import cn.melvirio.jewelrystore.activity.Sure2OrderActivity;
import cn.melvirio.jewelrystore.mycenter.AddShipActivity;
import cn.melvirio.jewelrystore.mycenter.MyCollectionActivity;
import cn.melvirio.jewelrystore.mycenter.ShipAddressActivity;
import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.EncryptUtils;
import cn.melvirio.jewelrystore.utils.Md5Utils;

@RunWith(RobolectricTestRunner.class)
public class MyCenterTest {

	/**
	 * Eleven goods ids, one more than the first page of ten, so each list needs a second page to
	 * show them all.
	 */
	private static final String[] GOODS = { "101", "102", "103", "201", "202", "203", "301", "302", "303", "304", "401" };

	@Test
	public void collectionsListPageByPageOpenTheGoodsAndASwipedRowIsDeleted() throws Exception {
		String me = newUser();
		for (String goods : GOODS) {
			// Collect takes the user id together with its MD5 as the token; each goods is
			// collected once.
			call("Collect", "token", Md5Utils.md5(me), "uID", me, "id", goods);
		}
		MainActivity main = myCenter();
		click(main, R.id.text_collection);
		MyCollectionActivity screen = next(main, MyCollectionActivity.class);
		ListView list = (ListView) screen.findViewById(R.id.lv_mycollection);
		// The server lists the newest collection first, and it has to be visible on the first
		// screen.
		JSONObject newest = call("CollectionList", "uID", me).getJSONArray("data").getJSONObject(0);
		String first = newest.getString("name");
		assertTrue(visibleText(list).contains(first));
		// Ten rows before scrolling and eleven after show a page size of ten.
		assertEquals(10, list.getAdapter().getCount());
		scrollToEnd(list);
		assertEquals(11, list.getAdapter().getCount());
		// Going back to the top makes row 0 the newest collection again, ready for the tap and
		// swipe below.
		list.setSelection(0);
		settle();

		View row = list.getChildAt(0);
		// A down and an up at the same x with no move in between is a tap, which opens the goods
		// with its id in goodsID.
		touch(row, MotionEvent.ACTION_DOWN, 200);
		touch(row, MotionEvent.ACTION_UP, 200);
		Intent open = shadowOf(screen).getNextStartedActivity();
		assertEquals(GoodsDetailActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(newest.getString("goods_id"), open.getStringExtra("goodsID"));

		// Down at x 250, moves to 245, 230, 215 and 200 (the loop stops before 185), and up at 190
		// make a 60 px leftward swipe; a negative left padding is read as the row showing its
		// delete button.
		touch(row, MotionEvent.ACTION_DOWN, 250);
		for (int x = 245; x >= 190; x -= 15) {
			touch(row, MotionEvent.ACTION_MOVE, x);
		}
		touch(row, MotionEvent.ACTION_UP, 190);
		assertTrue(row.getPaddingLeft() < 0);
		click(row.findViewById(R.id.tv_delete));
		assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
		// Deleting removes the collection on the server, leaving 10 of the 11.
		assertEquals(10, call("CollectionList", "uID", me).getJSONArray("data").length());
		assertFalse(visibleText(list).contains(first));
	}

	@Test
	public void aNewUsersListsShowTheirEmptyStates() {
		newUser();
		MainActivity main = myCenter();
		click(main, R.id.text_collection);
		MyCollectionActivity screen = next(main, MyCollectionActivity.class);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_no_collection).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.lv_mycollection).getVisibility());
		click(main, R.id.text_myfoot);
		MyTrailActivity trail = next(main, MyTrailActivity.class);
		// The watch-history view has to be actually shown, not just present in the layout.
		assertTrue(trail.findViewById(R.id.tv_watch_history).isShown());
		click(main, R.id.rl_myvantages);
		MyVantagesActivity points = next(main, MyVantagesActivity.class);
		click(points, R.id.ll_expenses);
		next(points, ExpensesDetailActivity.class);
		// A new user has no exchange records, so the log screen only toasts.
		assertEquals("暂无兑换记录", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void footprintsListTheGoodsOpenedUnderTheirDayAndOpenThem() throws Exception {
		String me = newUser();
		for (String goods : GOODS) {
			// Opening goods info with a uID records a footprint for that user, which gives eleven
			// footprints to page through.
			call("GoodsInfo", "uID", me, "id", goods);
		}
		MainActivity main = myCenter();
		click(main, R.id.text_myfoot);
		MyTrailActivity screen = next(main, MyTrailActivity.class);
		ListView list = (ListView) screen.findViewById(R.id.lv_mytrail);
		assertEquals(10, list.getAdapter().getCount());
		scrollToEnd(list);
		assertEquals(11, list.getAdapter().getCount());
		list.setSelection(0);
		settle();
		JSONObject newest = call("FootprintsList", "uID", me).getJSONArray("data").getJSONObject(0);
		String times = newest.getString("times");
		String shown = visibleText(list.getChildAt(0));
		// The row starts with the month and day cut from times by substring(5,7) and
		// substring(8,10), then a newline and the goods name.
		assertTrue(shown, shown.startsWith(times.substring(5, 7) + "月" + times.substring(8, 10) + "日\n"
				+ newest.getString("name")));
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertEquals(newest.getString("goods_id"), shadowOf(screen).getNextStartedActivity().getStringExtra("goodsID"));
	}

	@Test
	public void addressesAreAddedEditedMadeDefaultAndDeletedAndCheckoutUsesTheDefault() throws Exception {
		String me = newUser();
		MainActivity main = myCenter();
		click(main, R.id.text_address);
		ShipAddressActivity book = next(main, ShipAddressActivity.class);
		assertEquals("您还没有添加收货地址", ShadowToast.getTextOfLatestToast());
		// The loading dialog is closed once the empty address list has arrived.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		click(book, R.id.btn_add);
		AddShipActivity add = next(book, AddShipActivity.class);
		// Empty fields are rejected in the order name, phone, address, with messages from string
		// resources; each is filled only after its own message is checked.
		click(add, R.id.btn_finshadd);
		assertEquals(add.getString(R.string.shipname_null), ShadowToast.getTextOfLatestToast());
		type(add, R.id.edit_name, "王小明");
		click(add, R.id.btn_finshadd);
		assertEquals(add.getString(R.string.phone_null), ShadowToast.getTextOfLatestToast());
		type(add, R.id.edit_phone, "13911112222");
		click(add, R.id.btn_finshadd);
		assertEquals(add.getString(R.string.shipaddress_null), ShadowToast.getTextOfLatestToast());
		type(add, R.id.edit_address, "杭州市西湖区文三路1号");
		click(add, R.id.btn_finshadd);
		// The new address only shows once the book receives the add screen's result.
		returnTo(book, add);
		addAddress(book, "李小红", "13933334444", "南京市鼓楼区中山路2号");
		ListView list = (ListView) book.findViewById(R.id.address_list);
		assertEquals(2, list.getAdapter().getCount());

		click(list.getChildAt(1).findViewById(R.id.btn_editor));
		AddShipActivity edit = next(book, AddShipActivity.class);
		assertEquals("南京市鼓楼区中山路2号", text(edit, R.id.edit_address));
		type(edit, R.id.edit_name, "李小红2");
		click(edit, R.id.btn_finshadd);
		returnTo(book, edit);
		assertTrue(visibleText(list).contains("李小红2"));

		// Ticking an entry's checkbox makes it the default and closes the book, and a fresh
		// checkout then shows that receiver.
		click(list.getChildAt(1).findViewById(R.id.checkbox_btn));
		assertTrue(book.isFinishing());
		assertEquals("收货人：李小红2", text(checkout(), R.id.tv_reciver));

		ShipAddressActivity again = start(ShipAddressActivity.class);
		list = (ListView) again.findViewById(R.id.address_list);
		// Deleting the second address leaves one row, and the server's list then holds only the
		// first address.
		click(list.getChildAt(1).findViewById(R.id.btn_delete));
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("王小明", call("UserInfoList", "uID", me, "type", "2").getJSONArray("data").getJSONObject(0)
				.getString("user_name"));
	}

	@Test
	public void pointsBalanceAndTheExpenseLogShowTheServersFiguresPageByPage() throws Exception {
		String me = newUser();
		// Twenty rewards of 5 make 100 points; exchanging 30 leaves 70 and adds a 21st log entry,
		// listed first.
		for (int i = 0; i < 20; i++) {
			reward(me, "5");
		}
		// The amount goes through EncryptUtils.encode before it is sent, and the token is again
		// the MD5 of the user id.
		call("Exchange", "token", Md5Utils.md5(me), "uID", me, "money",
				EncryptUtils.encode("30"), "user_name", "张三",
				"account", "6222020000000000", "bank_name", "招商银行");
		MainActivity main = myCenter();
		click(main, R.id.rl_myvantages);
		MyVantagesActivity points = next(main, MyVantagesActivity.class);
		// Available points are 100 - 30 = 70.00, while the total stays at 100.00.
		assertEquals("70.00", text(points, R.id.tv_my_vantages));
		assertEquals("100.00", text(points, R.id.tv_total_vantages));
		click(points, R.id.tv_yue);
		assertEquals("您当前的积分余额为：70.00", text(next(points, BalanceActivity.class), R.id.tv_integral));

		click(points, R.id.ll_expenses);
		ExpensesDetailActivity log = next(points, ExpensesDetailActivity.class);
		ListView list = (ListView) log.findViewById(R.id.lv_expenses_list);
		// The first log page holds 20 entries, the pending 30.00 exchange on top and then the
		// +5.00 rewards.
		assertEquals(20, list.getAdapter().getCount());
		String shown = visibleText(list.getChildAt(0));
		assertTrue(shown, shown.contains("余额：70.00") && shown.contains("兑换") && shown.contains("-30.00")
				&& shown.contains("处理中"));
		assertTrue(visibleText(list.getChildAt(1)).contains("+5.00"));
		// The first scroll to the end loads the 21st entry, and the second finds nothing more and
		// toasts.
		scrollToEnd(list);
		assertEquals(21, list.getAdapter().getCount());
		scrollToEnd(list);
		assertEquals("已加载全部", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void withdrawChecksTheFormInOrderThenExchangeLowersThePointsAndLogsIt() throws Exception {
		String me = newUser();
		reward(me, "100");
		MainActivity main = myCenter();
		click(main, R.id.rl_myvantages);
		MyVantagesActivity points = next(main, MyVantagesActivity.class);
		click(points, R.id.tv_exchange);
		ExchangeInfoActivity form = next(points, ExchangeInfoActivity.class);

		// Each commit is expected to fail on the first invalid field, in the order holder name,
		// bank, card number present and well-formed, amount present, well-formed, at least 10 and
		// not above the current points.
		commitExpecting(form, "开户人姓名不能为空");
		type(form, R.id.et_username, "张三");
		commitExpecting(form, "请选择开户行");
		click(form, R.id.tv_select_bank);
		// The bank list opens in a popup window, found as the application's latest one.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView banks = (ListView) popup.getContentView().findViewById(R.id.lv_bankList);
		JSONArray served = call("BankItem").getJSONArray("data");
		assertEquals(served.length(), banks.getAdapter().getCount());
		// Picking row 2 closes the popup and writes that bank's served name into the field.
		banks.performItemClick(banks.getChildAt(2), 2, 2);
		assertFalse(popup.isShowing());
		assertEquals(served.getJSONObject(2).getString("name"), text(form, R.id.tv_select_bank));
		commitExpecting(form, "银行卡号不能为空");
		// An 11-digit card number is rejected as malformed, while the 19-digit one that follows
		// passes.
		type(form, R.id.et_cardnum, "62220200001");
		commitExpecting(form, "银行卡号格式错误");
		type(form, R.id.et_cardnum, "6222020000000000123");
		commitExpecting(form, "金额不能为空");
		// "." is not a number, 9 is below the minimum of 10, and 100.5 is above the 100 points
		// this user holds.
		type(form, R.id.et_money, ".");
		commitExpecting(form, "金额格式错误");
		type(form, R.id.et_money, "9");
		commitExpecting(form, "兑换金额不能小于10元");
		type(form, R.id.et_money, "100.5");
		commitExpecting(form, "兑换金额不能大于您当前积分。");
		type(form, R.id.et_money, "30");
		// The holder name is replaced just before the final commit, which the form still accepts.
		type(form, R.id.et_username, "Anna Li");
		click(form, R.id.btn_commit);
		assertTrue(form.isFinishing());
		assertEquals("兑换申请已提交，请等待处理", ShadowToast.getTextOfLatestToast());
		// The server's balance drops by the exchanged 30, from 100 to 70.00.
		assertEquals("70.00", user(me).getString("integral"));
		// The newest log line is type 1 for 30.00, and its remark names the chosen bank.
		JSONObject line = call("AmountLog", "uID", me).getJSONArray("data").getJSONObject(0);
		assertEquals("1", line.getString("type"));
		assertEquals("30.00", line.getString("value"));
		assertTrue(line.getString("remark").contains(served.getJSONObject(2).getString("name")));
	}

	@Test
	public void theBankPickerListsTheBanksWithIconsAndReturnsTheOneTapped() {
		SelectBankActivity picker = start(SelectBankActivity.class);
		ListView list = (ListView) picker.findViewById(R.id.listview_banks);
		// The picker lists a fixed set of six banks, each drawn with an icon as its left compound
		// drawable.
		assertEquals(6, list.getAdapter().getCount());
		TextView bank = (TextView) list.getChildAt(1).findViewById(R.id.tv_bank);
		assertEquals("建设银行", bank.getText().toString());
		assertNotNull(bank.getCompoundDrawables()[0]);
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertTrue(picker.isFinishing());
		// Tapping a bank returns RESULT_OK with the bank's name in selectBank and finishes the
		// picker.
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		assertEquals("建设银行", shadowOf(picker).getResultIntent().getStringExtra("selectBank"));
	}

	@Test
	public void goldAgentShowsTheVipIntroAndUpgradeGoesToPayTheVipPrice() throws Exception {
		String me = newUser();
		MainActivity main = myCenter();
		click(main, R.id.tv_mygold_agent);
		GoldAgentActivity agent = next(main, GoldAgentActivity.class);
		JSONObject about = call("AboutMe").getJSONArray("data").getJSONObject(0);
		assertTrue(html(agent, R.id.text_introduction).startsWith(about.getString("vip_introduction")));
		assertEquals(View.GONE, agent.findViewById(R.id.vip_success).getVisibility());

		click(agent, R.id.sumber_btn);
		assertEquals("VIP订单已生成，请支付", ShadowToast.getTextOfLatestToast());
		Intent pay = shadowOf(agent).getNextStartedActivity();
		// The upgrade price is the vipprice from GetInfo, passed to the pay screen as paymoney.
		String price = call("GetInfo").getJSONObject("data").getString("vipprice");
		assertEquals(price, pay.getStringExtra("paymoney"));
		assertTrue(pay.getStringExtra("orderno").startsWith("VIP"));
		PayCenterActivity centre = start(PayCenterActivity.class, pay);
		// The pay screen shows the price as a float, so a served "299.00" would read ￥299.0.
		assertEquals("您共需支付：￥" + Float.parseFloat(price), text(centre, R.id.tv_text3));

		// With vipprice removed from the saved preferences the upgrade fails with a toast and
		// starts nothing, so the price is read from preferences when the button is tapped.
		BaseApplication.preferences.edit().remove("vipprice").commit();
		click(agent, R.id.sumber_btn);
		assertEquals("获取系统信息失败。", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(agent).getNextStartedActivity());
	}

	@Test
	public void aVipSeesTheVipExplanationAndNoPayButton() throws Exception {
		logIn("2");
		MainActivity main = myCenter();
		click(main, R.id.tv_mygold_agent);
		GoldAgentActivity agent = next(main, GoldAgentActivity.class);
		String explain = call("AboutMe").getJSONArray("data").getJSONObject(0).getString("vip_explain");
		assertTrue(html(agent, R.id.text_introduction).startsWith(explain));
		assertEquals(View.VISIBLE, agent.findViewById(R.id.vip_success).getVisibility());
		assertEquals(View.GONE, agent.findViewById(R.id.sumber_btn).getVisibility());
	}

	/** Drags the list up, gesture after gesture, until the finger leaves it idle at its last row. */
	private static void scrollToEnd(ListView list) {
		// At most 20 drags, so a list that never reaches its last row cannot loop forever.
		for (int i = 0; i < 20 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
			drag(list);
		}
		// One more drag is made while the last row is already in view, which is what makes the
		// list load its next page or report that none is left.
		drag(list);
	}

	/**
	 * Presses 5 px above the bottom edge and moves up in ten steps of a twelfth of that height;
	 * with a height of 600 the finger goes down at 595 and ends near 99, then lifts there 1000 ms
	 * later.
	 */
	private static void drag(View view) {
		long t = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f;
		float bottom = view.getHeight() - 5;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bottom, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, bottom - i * bottom / 12, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, bottom - 10 * bottom / 12, 0));
		settle();
	}

	private static void touch(View view, int action, float x) {
		long t = SystemClock.uptimeMillis();
		// y is fixed at 20 and only x varies, which is enough for taps and horizontal swipes on a
		// list row.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 20, 0));
		settle();
	}

	private static void commitExpecting(Activity form, String toast) {
		click(form, R.id.btn_commit);
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		// A rejected commit has to leave the form open.
		assertFalse(form.isFinishing());
	}

	/** Adds an address through the book's add button. */
	private static void addAddress(ShipAddressActivity book, String name, String tel, String address) {
		click(book, R.id.btn_add);
		AddShipActivity add = next(book, AddShipActivity.class);
		type(add, R.id.edit_name, name);
		type(add, R.id.edit_phone, tel);
		type(add, R.id.edit_address, address);
		click(add, R.id.btn_finshadd);
		returnTo(book, add);
	}

	/** Hands a finished AddShip screen's result back to the address book, as the system does. */
	private static void returnTo(ShipAddressActivity book, AddShipActivity add) {
		assertTrue(add.isFinishing());
		// The request intent names AddShipActivity so that Robolectric can match it to the
		// activity the book started for a result; the result code and data are the ones the add
		// screen set.
		shadowOf(book).receiveResult(new Intent(book, AddShipActivity.class), shadowOf(add).getResultCode(),
				shadowOf(add).getResultIntent());
		settle();
	}

	/** The buy-now checkout of one goods, as its detail page starts it. */
	private static Activity checkout() {
		// The extras copy a buy-now start for goods 103: quantity 1, price 99.00, stock 200 and an
		// empty formatID.
		Intent buy = new Intent(RuntimeEnvironment.getApplication(), Sure2OrderActivity.class).putExtra("goodId", "103")
				.putExtra("num", "1").putExtra("price", "99.00").putExtra("number", "200").putExtra("desc", "S925银开口戒指")
				.putExtra("formatID", "");
		return start(Sure2OrderActivity.class, buy);
	}
}
