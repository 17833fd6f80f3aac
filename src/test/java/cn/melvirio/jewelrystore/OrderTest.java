/*
 * Drives the order screens end to end: each test makes a new user, creates orders by cart checkout
 * and moves them through payment, shipping, receipt and cancellation with server calls, then opens
 * MyOrderActivity or a follow-up screen and checks what it shows and what the server records after
 * a tap. The private helpers at the bottom chain into each other: order checks out a cart line,
 * and paid and shipped wrap it with the pay and ship shop endpoints. find re-reads the user's
 * whole order list, so assertions see server state rather than screen state. Screens that a tap
 * starts are taken from the shadow's started-intent queue and launched by hand, and their results
 * are fed back with receiveResult followed by settle.
 */
package cn.melvirio.jewelrystore;

import static cn.melvirio.jewelrystore.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.bean.OrderDetail;
import cn.melvirio.jewelrystore.activity.CriticalGoodsActivity;
import cn.melvirio.jewelrystore.activity.PayCenterActivity;
import cn.melvirio.jewelrystore.mycenter.CanCelOrderActivity;
import cn.melvirio.jewelrystore.mycenter.ChecklogistActivity;
import cn.melvirio.jewelrystore.mycenter.ExitGoodsActivity;
import cn.melvirio.jewelrystore.mycenter.MyOrderActivity;
import cn.melvirio.jewelrystore.mycenter.OrderDetailActivity;
import cn.melvirio.jewelrystore.mycenter.setting.AfterSaleActivity;
import cn.melvirio.jewelrystore.utils.Md5Utils;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {

	@Test
	public void eachTabListsExactlyTheOrdersInItsState() throws Exception {
		String user = newUser();
		// Four orders at four stages; received is only shipped until the OrderReceipt call on the
		// next line confirms it.
		String unpaid = order(user), paid = paid(user), shipped = paid(user), received = shipped(user);
		call("OrderReceipt", "orderID", id(user, received));
		// A fifth order, cancelled, so the all tab counts 5 while none of the four state tabs
		// lists it.
		String cancelled = order(user);
		call("OrderCancel", "orderID", id(user, cancelled), "msg", "不想购买了！");
		// The "types" extra picks the starting tab; on tab 3 nothing is shipped yet, so the empty
		// marker date_no shows and the list is hidden.
		MyOrderActivity orders = start(MyOrderActivity.class, new Intent().putExtra("types", 3));
		assertEquals(View.VISIBLE, orders.findViewById(R.id.date_no).getVisibility());
		assertEquals(View.GONE, shownList(orders).getVisibility());

		// Shipping this order only after the screen is open means the tabs must reload from the
		// server on click; a list kept from the first load would still show tab 3 empty.
		shop("/seller/ship?orderno=" + shipped);
		click(orders, R.id.all_relte);
		assertEquals(5, shownList(orders).getCount());
		assertEquals("1", text(orders, R.id.tv_shoppingcart_count));
		// tabs and nos are index-aligned: tab k must list exactly one order, nos[k], and its first
		// goods row must name the earrings.
		int[] tabs = { R.id.nosend_relte, R.id.yisend_relte, R.id.noping_relte, R.id.yipin_relate };
		String[] nos = { unpaid, paid, shipped, received };
		for (int tab = 0; tab < 4; tab++) {
			click(orders, tabs[tab]);
			ListView list = shownList(orders);
			assertEquals(View.VISIBLE, list.getVisibility());
			assertEquals(View.GONE, orders.findViewById(R.id.date_no).getVisibility());
			assertEquals(1, list.getCount());
			assertTrue(visibleText(row(list, nos[tab])).contains("订单号：" + nos[tab]));
			assertTrue(visibleText(goodsRow(row(list, nos[tab]).findViewById(R.id.list_order), 0)).contains("流苏耳环 长款"));
		}

		// A second screen starting on tab 0 switches tabs twice, the first time with performClick
		// rather than the driver's click, and must still end on the unpaid tab with its one order.
		orders = start(MyOrderActivity.class, new Intent().putExtra("types", 0));
		orders.findViewById(R.id.yisend_relte).performClick();
		click(orders, R.id.nosend_relte);
		assertEquals(1, shownList(orders).getCount());
		assertNotNull(row(shownList(orders), unpaid));
	}

	@Test
	public void rowActionsPayRemindConfirmAndDeleteAndTheListFollows() throws Exception {
		String user = newUser();
		String unpaid = order(user), paid = paid(user), shipped = shipped(user), cancelled = order(user);
		call("OrderCancel", "orderID", id(user, cancelled), "msg", "不想购买了！");
		// Tab 0 lists all four orders, so each row action below can find its row on the one
		// screen.
		MyOrderActivity orders = start(MyOrderActivity.class, new Intent().putExtra("types", 0));

		// Pay starts PayCenterActivity carrying the order no and the amount, 129.00 for the single
		// pair of earrings.
		click(row(shownList(orders), unpaid).findViewById(R.id.btn_pays));
		Intent pay = shadowOf(orders).getNextStartedActivity();
		assertEquals(PayCenterActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals(unpaid, pay.getStringExtra("orderno"));
		assertEquals("129.00", pay.getStringExtra("paymoney"));

		View row = row(shownList(orders), paid);
		// Before reminding, remind_btn is hidden; after it, the server's can_warn turns "False"
		// and the row shows remind_btn instead of btn_remindsend.
		assertEquals(View.GONE, row.findViewById(R.id.remind_btn).getVisibility());
		click(row.findViewById(R.id.btn_remindsend));
		assertEquals("已提醒卖家发货", ShadowToast.getTextOfLatestToast());
		assertEquals("False", find(user, paid).getString("can_warn"));
		// row builds a fresh view from the adapter on each call, so it is fetched again to see the
		// list after the reminder.
		row = row(shownList(orders), paid);
		assertEquals(View.VISIBLE, row.findViewById(R.id.remind_btn).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.btn_remindsend).getVisibility());

		click(row(shownList(orders), shipped).findViewById(R.id.btn_sureship));
		// Confirming receipt moves the server status to "4", and the rebuilt row shows the
		// received marker.
		assertEquals("4", find(user, shipped).getString("status"));
		assertEquals(View.VISIBLE, row(shownList(orders), shipped).findViewById(R.id.sureship_yi).getVisibility());

		click(row(shownList(orders), cancelled).findViewById(R.id.del_orders));
		assertEquals("订单已删除", ShadowToast.getTextOfLatestToast());
		assertNull(find(user, cancelled));
		assertNull(row(shownList(orders), cancelled));
		// Four orders less the deleted one leaves 3 rows.
		assertEquals(3, shownList(orders).getCount());
	}

	@Test
	public void orderDetailShowsTheOrderThenCancelsWithAReasonAndDeletes() throws Exception {
		String user = newUser();
		String no = order(user);
		MyOrderActivity orders = start(MyOrderActivity.class, new Intent().putExtra("types", 1));
		// Tapping the row body asks for the detail screen; the captured intent is kept in open so
		// its result can be fed back to the list later.
		click(row(shownList(orders), no).findViewById(R.id.raw_order_rela));
		Intent open = shadowOf(orders).getNextStartedActivity();
		OrderDetailActivity detail = start(OrderDetailActivity.class, open);
		assertEquals("待付款", text(detail, R.id.tv_order_status));
		assertEquals("订单号：" + no, text(detail, R.id.tv_order_num));
		assertEquals("收货人：王小二", text(detail, R.id.tv_order_reciever));
		assertEquals("联系电话：13912345678", text(detail, R.id.tv_order_phone));
		assertEquals("上海市长宁区天山路1号", text(detail, R.id.tv_address));
		assertEquals("￥129.00", text(detail, R.id.text_allmoney));
		assertEquals("￥129.00", text(detail, R.id.text_amount));
		// The order time shown must be the server's add_time string unchanged.
		assertEquals(find(user, no).getString("add_time"), text(detail, R.id.order_time));
		assertTrue(visibleText(goodsRow(detail.findViewById(R.id.list_order), 0)).contains("流苏耳环 长款"));
		click(detail, R.id.btn_pays);
		assertEquals(no, shadowOf(detail).getNextStartedActivity().getStringExtra("orderno"));

		// Cancelling goes through a popup and then CanCelOrderActivity; submitting without
		// choosing sends the reason that the server stores as remark.
		click(detail, R.id.cancel_order);
		click(popup().findViewById(R.id.btn_want_cancel));
		Intent ask = shadowOf(detail).getNextStartedActivity();
		CanCelOrderActivity cancel = start(CanCelOrderActivity.class, ask);
		click(cancel, R.id.tv_sumber);
		assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
		assertTrue(cancel.isFinishing());
		JSONObject cancelled = find(user, no);
		assertEquals("5", cancelled.getString("status"));
		assertEquals("不想购买了！", cancelled.getString("remark"));
		// RESULT_OK from the cancel screen makes the detail finish, and the detail's own result
		// code is passed to the list, which then reloads tab 1 and finds no unpaid order left.
		shadowOf(detail).receiveResult(ask, Activity.RESULT_OK, null);
		assertTrue(detail.isFinishing());
		shadowOf(orders).receiveResult(open, shadowOf(detail).getResultCode(), null);
		settle();
		assertEquals(View.VISIBLE, orders.findViewById(R.id.date_no).getVisibility());

		// Submitting the same cancel intent again, for an order already cancelled, is refused with
		// a toast and the screen stays open.
		cancel = start(CanCelOrderActivity.class, ask);
		click(cancel, R.id.tv_sumber);
		assertEquals("只有待付款的订单可以取消", ShadowToast.getTextOfLatestToast());
		assertFalse(cancel.isFinishing());

		click(orders, R.id.all_relte);
		detail = detail(orders, no);
		assertEquals("订单已取消", text(detail, R.id.tv_order_status));
		click(detail, R.id.del_order);
		assertEquals("订单已删除", ShadowToast.getTextOfLatestToast());
		assertTrue(detail.isFinishing());
		assertNull(find(user, no));

		// isExpress "-1" with no receiver fields checks out a pick-up order, whose detail shows
		// the shop's name, phone and address from GetInfo in place of a receiver.
		String line = addToCart(user, "403", "", 1);
		String pickUp = call("CartPay", "token", Md5Utils.md5(line), "ids", line, "uID", user, "isExpress", "-1")
				.getJSONArray("data").getJSONObject(0).getString("orderno");
		detail = detail(start(MyOrderActivity.class, new Intent().putExtra("types", 1)), pickUp);
		JSONObject shop = call("GetInfo").getJSONObject("data");
		assertEquals("自行到店取货", text(detail, R.id.tv_send_way));
		assertEquals("自提店铺：" + shop.getString("shopname"), text(detail, R.id.tv_order_reciever));
		assertEquals("联系电话：" + shop.getString("shoptel"), text(detail, R.id.tv_order_phone));
		assertEquals(shop.getString("shopaddress"), text(detail, R.id.tv_address));
	}

	@Test
	public void orderDetailRemindsTheSellerAndConfirmsReceipt() throws Exception {
		String user = newUser();
		String paid = paid(user), shipped = shipped(user);
		MyOrderActivity orders = start(MyOrderActivity.class, new Intent().putExtra("types", 0));
		OrderDetailActivity detail = detail(orders, paid);
		// The paid order is opened from the tab-0 list; the later shipped detail reuses that same
		// list.
		assertEquals("买家已付款，等待卖家发货", text(detail, R.id.tv_order_status));
		assertEquals("实付款：￥129.00", text(detail, R.id.tv_order_pay));
		assertEquals(find(user, paid).getString("payment_time"), text(detail, R.id.tv_pay_time));
		assertEquals(View.GONE, detail.findViewById(R.id.remind_btn).getVisibility());
		click(detail, R.id.btn_remindsend);
		assertEquals("已提醒卖家发货", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, detail.findViewById(R.id.remind_btn).getVisibility());
		// A fresh list on tab 2 opens a new detail, so its hidden remind button proves the
		// reminder state comes from the server.
		detail = detail(start(MyOrderActivity.class, new Intent().putExtra("types", 2)), paid);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.remind_btn).getVisibility());
		assertEquals(View.GONE, detail.findViewById(R.id.btn_remindsend).getVisibility());

		detail = detail(orders, shipped);
		assertEquals("卖家已发货，等待买家收货", text(detail, R.id.tv_order_status));
		assertEquals(find(user, shipped).getString("express_time"), text(detail, R.id.tv_send_time));
		click(detail, R.id.btn_sureship);
		assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());
		assertTrue(detail.isFinishing());
		// The detail finishes with RESULT_OK after receipt so the list that opened it can reload.
		assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
		JSONObject received = find(user, shipped);
		assertEquals("4", received.getString("status"));
		// Tab 4 lists received orders; the detail shows status "交易成功", the server's confirm_time
		// and a tracking button.
		detail = detail(start(MyOrderActivity.class, new Intent().putExtra("types", 4)), shipped);
		assertEquals("交易成功", text(detail, R.id.tv_order_status));
		assertEquals(received.getString("confirm_time"), text(detail, R.id.tv_complete_time));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.logistics_btn).getVisibility());
	}

	@Test
	public void reviewNeedsRatingsAndTheOrderIsReviewedWhenAllItsGoodsAre() throws Exception {
		String user = newUser();
		String earrings = addToCart(user, "403", "", 1);
		// Two goods lines in one order, goods 401 in variant 4011 first and then the earrings;
		// goods row 0 is 401 and row 1 is 403.
		String no = shipped(user, addToCart(user, "401", "4011", 1) + "," + earrings);
		call("OrderReceipt", "orderID", id(user, no));
		MyOrderActivity orders = start(MyOrderActivity.class, new Intent().putExtra("types", 4));
		View first = goodsRow(row(shownList(orders), no).findViewById(R.id.list_order), 0);
		// A received order's goods rows offer "去评价", which opens CriticalGoodsActivity for that
		// goods.
		assertTrue(visibleText(first).contains("去评价"));
		click(first.findViewById(R.id.text_staticmsg));
		Intent write = shadowOf(orders).getNextStartedActivity();
		CriticalGoodsActivity review = start(CriticalGoodsActivity.class, write);
		((RatingBar) review.findViewById(R.id.ratingBar_service)).setRating(0);
		type(review, R.id.et_critical_content, "银耳钉很精致" + no);
		// With the service rating cleared to 0 the submit is refused and the screen stays; after
		// rating 4 it goes through.
		click(review, R.id.tv_commit_critical);
		assertEquals("请为商品打分", ShadowToast.getTextOfLatestToast());
		assertFalse(review.isFinishing());
		((RatingBar) review.findViewById(R.id.ratingBar_service)).setRating(4);
		click(review, R.id.tv_commit_critical);
		assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
		assertTrue(review.isFinishing());
		// The order stays at status "4" while one of its goods still lacks a comment.
		assertEquals("4", find(user, no).getString("status"));
		JSONObject comment = comment("401", "银耳钉很精致" + no);
		// Without the anonymous box the comment carries the user's nickname; the text includes the
		// order no so comment() finds this test's comment alone.
		assertNotEquals("匿名", comment.getString("nick_name"));
		assertEquals(4, comment.getInt("service_score"));

		// Feeding the result back and settling reloads the list before goods row 1 is tapped.
		shadowOf(orders).receiveResult(write, shadowOf(review).getResultCode(), null);
		settle();
		click(goodsRow(row(shownList(orders), no).findViewById(R.id.list_order), 1).findViewById(R.id.text_staticmsg));
		write = shadowOf(orders).getNextStartedActivity();
		review = start(CriticalGoodsActivity.class, write);
		// Ticking check_box posts the second comment as "匿名".
		click(review, R.id.check_box);
		type(review, R.id.et_critical_content, "流苏很好看" + no);
		click(review, R.id.tv_commit_critical);
		// Once both goods have comments the order moves to status "7".
		assertEquals("7", find(user, no).getString("status"));
		assertEquals("匿名", comment("403", "流苏很好看" + no).getString("nick_name"));
		shadowOf(orders).receiveResult(write, shadowOf(review).getResultCode(), null);
		settle();
		// The order then leaves tab 4, which is left empty.
		assertEquals(View.VISIBLE, orders.findViewById(R.id.date_no).getVisibility());
	}

	@Test
	public void trackingShowsTheOrdersOwnParcelStepsNewestFirst() throws Exception {
		String user = newUser();
		String no = shipped(user);
		MyOrderActivity orders = start(MyOrderActivity.class, new Intent().putExtra("types", 3));
		OrderDetailActivity detail = detail(orders, no);
		click(detail, R.id.logistics_btn);
		// next launches the intent the tracking tap started.
		ChecklogistActivity track = next(detail, ChecklogistActivity.class);
		assertEquals("快递公司：顺丰速运", text(track, R.id.text_compceny));
		assertEquals("运输中", text(track, R.id.text_type));
		ListView steps = (ListView) track.findViewById(R.id.list_logist);
		// A shipped order has one parcel step, and the no_result marker stays hidden.
		assertEquals(1, steps.getCount());
		assertEquals(View.GONE, track.findViewById(R.id.no_result).getVisibility());

		call("OrderReceipt", "orderID", id(user, no));
		// After receipt the screen is started again with the same intent, since the first instance
		// does not reload; it now shows two steps, the newest, "已签收", first.
		track = start(ChecklogistActivity.class, track.getIntent());
		steps = (ListView) track.findViewById(R.id.list_logist);
		assertEquals("交易成功", text(track, R.id.text_type));
		assertEquals(2, steps.getCount());
		assertTrue(visibleText(goodsRow(steps, 0)).contains("已签收"));
		assertTrue(visibleText(goodsRow(steps, 1)).contains("顺丰速运已收取快件"));

		// An express number with no matching record shows no_result and hides the step list.
		track = start(ChecklogistActivity.class, new Intent().putExtra("express_id", "9501000000")
				.putExtra("express_name", "顺丰速运"));
		assertEquals(View.VISIBLE, track.findViewById(R.id.no_result).getVisibility());
		assertEquals(View.GONE, track.findViewById(R.id.list_logist).getVisibility());
	}

	@Test
	public void returnsShowTheRefundTermsAndCallTheServicePhone() throws Exception {
		// The refund terms and service phone come from AboutMe, so the expected values follow the
		// server.
		JSONObject about = call("AboutMe").getJSONArray("data").getJSONObject(0);
		String user = newUser();
		String no = shipped(user);
		call("OrderReceipt", "orderID", id(user, no));
		OrderDetailActivity detail = detail(start(MyOrderActivity.class, new Intent().putExtra("types", 4)), no);
		View goods = goodsRow(detail.findViewById(R.id.list_order), 0);
		// On a received order the goods row offers "申请售后", leading to ExitGoodsActivity.
		assertTrue(visibleText(goods).contains("申请售后"));
		click(goods.findViewById(R.id.text_staticmsg));
		ExitGoodsActivity returns = next(detail, ExitGoodsActivity.class);
		// startsWith, because the page's HTML may hold more than the refund terms.
		assertTrue(html(returns, R.id.webView).startsWith(about.getString("refund_info")));
		assertEquals("客服电话：" + about.getString("tel"), text(returns, R.id.phone_call));
		click(returns, R.id.phone_call);
		Intent dial = shadowOf(returns).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		// Tapping the phone line dials directly with ACTION_CALL and a "tel:" URI of the service
		// phone.
		assertEquals("tel:" + about.getString("tel"), dial.getDataString());

		AfterSaleActivity afterSale = start(AfterSaleActivity.class);
		// The after-sale settings page shows the same refund terms, exactly.
		assertEquals(about.getString("refund_info"), html(afterSale, R.id.about_contents));
	}

	// ---- orders made and moved on through the server, as the shop would ----

	/** A new unpaid order of one pair of earrings (goods 403, 129.00) checked out from the cart; its order no. */
	private static String order(String user) throws Exception {
		// Goods 403 has no variant, hence the empty variant argument.
		return order(user, addToCart(user, "403", "", 1));
	}

	/** A new unpaid order of the cart lines (ids joined by commas); its order no. */
	private static String order(String user, String lines) throws Exception {
		// The token is the MD5 of the same ids string; isExpress "0" means delivery, so receiver
		// name, address and phone are sent, and the detail test later reads them back.
		return call("CartPay", "token", Md5Utils.md5(lines), "ids", lines, "uID", user, "isExpress", "0",
				"accept_name", "王小二", "address", "上海市长宁区天山路1号", "telphone", "13912345678")
				.getJSONArray("data").getJSONObject(0).getString("orderno");
	}

	/** A new order that Alipay's notice has paid. */
	private static String paid(String user) throws Exception {
		return pay(order(user));
	}

	/** A new paid order that the seller has shipped. */
	private static String shipped(String user) throws Exception {
		return ship(paid(user));
	}

	/** A new order of the cart lines, paid and shipped. */
	private static String shipped(String user, String lines) throws Exception {
		return ship(pay(order(user, lines)));
	}

	/** Alipay's notice pays the order. */
	private static String pay(String no) throws Exception {
		// The notify endpoint is called with TRADE_SUCCESS for the order no, as the payment
		// service would call it.
		shop("/pay/alipay_notify?trade_status=TRADE_SUCCESS&out_trade_no=" + no);
		return no;
	}

	/** The seller ships the order. */
	private static String ship(String no) throws Exception {
		shop("/seller/ship?orderno=" + no);
		return no;
	}

	/** The server's OrderList entry for the order no, or null when it lists none. */
	private static JSONObject find(String user, String no) throws Exception {
		// type "0" asks for every order of the user; optJSONArray gives null when the reply has no
		// data array, so a user with no orders yields null rather than an exception.
		JSONArray all = call("OrderList", "token", Md5Utils.md5(user), "uID", user, "type", "0").optJSONArray("data");
		for (int i = 0; all != null && i < all.length(); i++) {
			if (all.getJSONObject(i).getString("order_no").equals(no)) {
				return all.getJSONObject(i);
			}
		}
		return null;
	}

	/**
	 * Throws NullPointerException when the user has no order with that no, so it is only called on
	 * orders known to exist.
	 */
	private static String id(String user, String no) throws Exception {
		return find(user, no).getString("id");
	}

	/** The goods' comment with that text, as the goods' comments page gets it. */
	private static JSONObject comment(String goods, String text) throws Exception {
		JSONArray all = call("GoodsCommentList", "id", goods).getJSONArray("data");
		for (int i = 0; i < all.length(); i++) {
			if (all.getJSONObject(i).getString("contents").equals(text)) {
				return all.getJSONObject(i);
			}
		}
		// Failing here rather than returning null turns a missing comment into a test failure with
		// its text.
		throw new AssertionError("no comment " + text);
	}

	// ---- the order screens ----

	/** The list on the tab the order screen shows. */
	private static ListView shownList(MyOrderActivity orders) {
		// shownPage picks the pager's current page; each page holds its own list_viewpages.
		ViewPager pager = (ViewPager) orders.findViewById(R.id.view_pageorder);
		return (ListView) shownPage(pager).findViewById(R.id.list_viewpages);
	}

	private static OrderDetailActivity detail(MyOrderActivity orders, String no) {
		click(row(shownList(orders), no).findViewById(R.id.raw_order_rela));
		// Opens the detail for the order as a tap on the row body would, then launches the intent
		// that tap started.
		return next(orders, OrderDetailActivity.class);
	}

	/** Row i as the list's own adapter makes it. */
	private static View goodsRow(View list, int i) {
		ListView goods = (ListView) list;
		// A null convertView makes the adapter inflate a new view, so the row reflects the
		// adapter's current data.
		return goods.getAdapter().getView(i, null, goods);
	}

	/** The row the list's own adapter makes for the order no, or null. */
	private static View row(ListView list, String no) {
		// An adapter not yet set, before the first load, counts as no rows; items are cast to
		// OrderDetail and matched on order no.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			if (((OrderDetail) list.getAdapter().getItem(i)).getOrderNo().equals(no)) {
				return list.getAdapter().getView(i, null, list);
			}
		}
		return null;
	}
}
