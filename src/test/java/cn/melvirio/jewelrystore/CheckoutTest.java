/*
 * Drives checkout from a cart line or a detail page's "buy now" through the order screen, the pay
 * password popup, the pay centre and the pay result screen. Each step is checked against the
 * server's records, fetched with orders, cart and user. Users, addresses, pay passwords and points
 * are set up with direct calls before any screen opens. Tests that stop the server or make PayTask
 * answer paid undo this in finally. awaitStart polls because the Alipay call answers from another
 * thread.
 */
package cn.melvirio.jewelrystore;

import static cn.melvirio.jewelrystore.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.alipay.sdk.app.PayTask;

import cn.melvirio.jewelrystore.activity.GoodsDetailActivity;
import cn.melvirio.jewelrystore.activity.PayCenterActivity;
import cn.melvirio.jewelrystore.activity.PayResultAcitivity;
import cn.melvirio.jewelrystore.activity.Sure2OrderActivity;
import cn.melvirio.jewelrystore.mycenter.ShipAddressActivity;
import cn.melvirio.jewelrystore.utils.Md5Utils;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

	@Test
	public void cartCheckoutOrdersTheSelectedLineAsEditedAndOpensThePayCentre() throws Exception {
		String user = newUser();
		addAddress(user);
		addToCart(user, "301", 1);
		addToCart(user, "502", 2);
		MainActivity main = start(MainActivity.class);
		// The first row is the 502 line with 2 pieces. The plus button makes 3, and the total
		// becomes 1199.40, so each piece costs 399.80.
		Sure2OrderActivity order = checkOutFirstLine(main);
		assertEquals("收货人：张三", text(order, R.id.tv_reciver));
		assertEquals("联系电话：13912345678", text(order, R.id.tv_tel));
		assertEquals("收获地址：上海市人民路1号", text(order, R.id.tv_add));
		click(goodsRow(order).findViewById(R.id.tv_jia));
		assertEquals("3", text(order, R.id.tv_goods_count));
		assertEquals("1199.40", text(order, R.id.tv_total_money));
		click(order, R.id.tv_orders_commit);
		assertEquals("订单已生成，请支付", ShadowToast.getTextOfLatestToast());

		// The new order is listed under type "1" with express_id "0" for delivery. It holds only
		// the selected line with its edited count of 3, and the unselected 301 line stays in the
		// cart.
		JSONObject made = orders(user, "1").getJSONObject(0);
		assertEquals("张三", made.getString("accept_name"));
		assertEquals("0", made.getString("express_id"));
		JSONArray lines = made.getJSONArray("goodsInf");
		assertEquals(1, lines.length());
		assertEquals("502", lines.getJSONObject(0).getString("goods_id"));
		assertEquals("3", lines.getJSONObject(0).getString("num"));
		JSONArray left = cart(user);
		assertEquals(1, left.length());
		assertEquals("301", left.getJSONObject(0).getString("goods_id"));

		// The order screen finishes and passes the order number and amount on. The pay centre
		// shows the amount as 1199.4, without the trailing zero.
		assertTrue(order.isFinishing());
		PayCenterActivity centre = next(order, PayCenterActivity.class);
		assertEquals(made.getString("order_no"), centre.getIntent().getStringExtra("orderno"));
		assertEquals("1199.40", centre.getIntent().getStringExtra("paymoney"));
		assertEquals("订单已提交，请尽快付款", text(centre, R.id.tv_text1));
		assertEquals("您共需支付：￥1199.4", text(centre, R.id.tv_text3));
	}

	@Test
	public void cartCheckoutPaidByPointsShowsSuccessAndTheOrderIsListedAsPaid() throws Exception {
		String user = newUser();
		addAddress(user);
		setPayPassword(user);
		reward(user, "100");
		addToCart(user, "301", 1);
		MainActivity main = myCenter();
		Sure2OrderActivity order = checkOutFirstLine(main);
		assertEquals("当前账户积分：100.00", text(order, R.id.tv_integral));
		// Using 59 points covers the single 301 line at 59, so the total drops to 0.00. With the
		// right password, the result screen gets type "1".
		click(order, R.id.tv_use_integral);
		type(order, R.id.et_input_score, "59");
		assertEquals("0.00", text(order, R.id.tv_total_money));
		payWithPassword(order, "123456");
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertEquals("1", next(order, PayResultAcitivity.class).getIntent().getStringExtra("type"));

		// The paid order is listed under type "2" with 59.00 in points, the cart is empty, and the
		// balance is 100 − 59 = 41.00.
		JSONObject paid = orders(user, "2").getJSONObject(0);
		assertEquals("0.00", paid.getString("pay_amount"));
		assertEquals("59.00", paid.getString("order_integ"));
		assertEquals(0, cart(user).length());
		assertEquals("41.00", user(user).getString("integral"));
	}

	@Test
	public void buyNowRefusesAWrongPayPasswordThenOrdersThatGoodsForStorePickUp() throws Exception {
		String user = newUser();
		setPayPassword(user);
		reward(user, "100");
		MainActivity main = myCenter();
		// "Buy now" adds one piece in the popup, so the row shows 2 and the total is 2 × 99.0 =
		// 198.00.
		Sure2OrderActivity order = buyNow(main, "401");
		assertEquals("S925银耳钉 小巧气质\n颜色:银色\n99.0\n159.00\n－\n2\n＋\n", visibleText(goodsRow(order)));
		assertEquals("198.00", text(order, R.id.tv_total_money));
		// Store pickup replaces the address fields with the shop's name, phone and address as
		// given by GetInfo.
		click(order, R.id.tv_getfrom_store);
		JSONObject shop = call("GetInfo").getJSONObject("data");
		assertEquals("店铺名称：" + shop.getString("shopname"), text(order, R.id.tv_reciver));
		assertEquals("联系电话：" + shop.getString("shoptel"), text(order, R.id.tv_tel));
		assertEquals("店铺地址：" + shop.getString("shopaddress"), text(order, R.id.tv_add));

		click(order, R.id.tv_use_integral);
		type(order, R.id.et_input_score, "50");
		// A wrong password is refused with a toast. The dialog is closed, nothing is started, and
		// OrderList for type "0" still answers code "404".
		payWithPassword(order, "000000");
		assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(shadowOf(order).getNextStartedActivity());
		assertEquals("404", call("OrderList", "token", Md5Utils.md5(user), "uID", user, "type", "0").getString("code"));

		// A second tap on the points button turns points off, so the order commits without the
		// password popup, with express_id "-1" for pickup and the full 198.00.
		click(order, R.id.tv_use_integral);
		click(order, R.id.tv_orders_commit);
		JSONObject made = orders(user, "1").getJSONObject(0);
		assertEquals("-1", made.getString("express_id"));
		assertEquals("198.00", made.getString("pay_amount"));
		JSONObject line = made.getJSONArray("goodsInf").getJSONObject(0);
		assertEquals("401", line.getString("goods_id"));
		assertEquals("4011", line.getString("goods_sku_id"));
		assertEquals("2", line.getString("num"));
		Intent pay = shadowOf(order).getNextStartedActivity();
		assertEquals(PayCenterActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals(made.getString("order_no"), pay.getStringExtra("orderno"));
	}

	@Test
	public void checksShowTheirMessagesAndLeaveNoProgressDialog() throws Exception {
		String user = newUser();
		setPayPassword(user);
		reward(user, "100");
		addToCart(user, "301", 1);
		MainActivity main = myCenter();
		Sure2OrderActivity order = checkOutFirstLine(main);
		// Without an address, the screen warns on opening and shows a placeholder. The address row
		// opens ShipAddressActivity, and commit is refused.
		assertEquals("未添加收货地址，请添加默认收货地址。", ShadowToast.getTextOfLatestToast());
		assertEquals("请先添加收货地址", text(order, R.id.tv_reciver));
		click(order, R.id.rl_select_info);
		assertEquals(ShipAddressActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
		click(order, R.id.tv_orders_commit);
		assertEquals("请先添加收货地址。", ShadowToast.getTextOfLatestToast());

		click(order, R.id.tv_use_integral);
		type(order, R.id.et_input_score, "9999");
		// 9999 points is cut down to the balance of 100.0. With 2 pieces, 2 × 59 = 118.00 minus
		// 100 leaves 18.00.
		assertEquals("100.0", text(order, R.id.et_input_score));
		click(goodsRow(order).findViewById(R.id.tv_jia));
		assertEquals("18.00", text(order, R.id.tv_total_money));
		payWithPassword(order, "");
		assertEquals("支付密码不能为空", ShadowToast.getTextOfLatestToast());
		enterPassword("123456");
		// The right password still hits the missing-address refusal. The dialog does not stay open
		// and no order is made.
		assertEquals("请先添加收货地址。", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("404", call("OrderList", "token", Md5Utils.md5(user), "uID", user, "type", "0").getString("code"));

		order = buyNow(main, "301");
		click(order, R.id.tv_getfrom_store);
		stopServer();
		try {
			// With the server stopped, the commit shows a network toast and leaves no progress
			// dialog showing.
			click(order, R.id.tv_orders_commit);
			assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		} finally {
			startServer();
		}
	}

	@Test
	public void payCentreAlipayAnswersUnpaidWeChatFindsNoClientAndTheResultGoesBackToMyCenter() throws Exception {
		String user = newUser();
		// Makes an unpaid store-pickup order directly through Pay, with the encrypted fields this
		// endpoint takes, and opens the pay centre with its number and amount.
		JSONObject made = call("Pay", "token", Md5Utils.md5(user), "uID", user, "id", encrypt("301"), "sku", "",
				"num", encrypt("1"), "payInteg", encrypt("0"), "payPwd", encrypt("0"), "isExpress", "-1")
				.getJSONArray("data").getJSONObject(0);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayCenterActivity.class);
		intent.putExtra("orderno", made.getString("orderno"));
		intent.putExtra("paymoney", made.getString("paymoney"));
		// This first pay centre is opened before any MainActivity, and its Alipay tap ends in the
		// merchant-info failure toast.
		click(start(PayCenterActivity.class, intent), R.id.ll_pay_zhifubao);
		assertEquals("无法获取商家信息，支付失败，请稍后尝试。", ShadowToast.getTextOfLatestToast());

		MainActivity main = start(MainActivity.class);
		PayCenterActivity centre = start(PayCenterActivity.class, intent);
		click(centre, R.id.ll_pay_weixin);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// By default, Alipay answers unpaid: a result screen is started, the centre finishes, and
		// the order stays listed as type "1".
		click(centre, R.id.ll_pay_zhifubao);
		Intent failed = awaitStart(centre);
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertTrue(centre.isFinishing());
		assertEquals(made.getString("orderno"), orders(user, "1").getJSONObject(0).getString("order_no"));
		PayResultAcitivity result = start(PayResultAcitivity.class, failed);
		assertEquals("支付失败。", text(result, R.id.tv_pay_result));
		// Back on the result screen finishes it and selects the my-center tab of the earlier
		// MainActivity.
		click(result, R.id.add_back);
		assertTrue(((RadioButton) main.findViewById(R.id.rb_mycenter)).isChecked());
		assertTrue(result.isFinishing());

		// Makes PayTask answer paid for this block only. finally resets it, so other tests see the
		// unpaid answer.
		PayTask.setAnswerPaid(true);
		try {
			centre = start(PayCenterActivity.class, intent);
			click(centre, R.id.ll_pay_zhifubao);
			Intent paid = awaitStart(centre);
			assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
			assertEquals("支付成功！", text(start(PayResultAcitivity.class, paid), R.id.tv_pay_result));
		} finally {
			PayTask.setAnswerPaid(false);
		}

		// Even with an empty order number, the Alipay tap starts a result screen and shows the
		// failure toast.
		centre = start(PayCenterActivity.class, new Intent(intent).putExtra("orderno", ""));
		click(centre, R.id.ll_pay_zhifubao);
		assertNotNull(awaitStart(centre));
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
	}

	/** Selects the cart's first (newest) line and checks out. */
	private static Sure2OrderActivity checkOutFirstLine(MainActivity main) {
		// Tab index 3 is the cart. getChildAt(0) is the first visible row, which is the newest
		// line.
		main.selectTab(3);
		settle();
		ListView cart = (ListView) main.findViewById(R.id.lv_item_shappingcart);
		click(cart.getChildAt(0).findViewById(R.id.cb_item_shoppingcart));
		click(main, R.id.tv_sure_to_pay);
		return next(main, Sure2OrderActivity.class);
	}

	/** Opens the goods as the home page does, taps "立即购买" and confirms the spec popup with one more piece. */
	private static Sure2OrderActivity buyNow(MainActivity main, String goodsId) {
		GoodsDetailActivity detail = goodsPage(goodsId);
		click(detail, R.id.btn_buy_now);
		// popup is called again for each tap. The plus button adds one piece before confirming.
		click(popup().findViewById(R.id.tv_jia));
		click(popup().findViewById(R.id.tv_sure_ornot));
		return next(detail, Sure2OrderActivity.class);
	}

	/** Submits the order, then enters the password in the pay password popup that opens. */
	private static void payWithPassword(Sure2OrderActivity order, String password) {
		click(order, R.id.tv_orders_commit);
		enterPassword(password);
	}

	private static void enterPassword(String password) {
		((TextView) popup().findViewById(R.id.et_pay_pwd)).setText(password);
		click(popup().findViewById(R.id.btn_pay));
	}

	private static View goodsRow(Sure2OrderActivity order) {
		// The first row of the order's goods list. The tests here order only one line.
		return ((ListView) order.findViewById(R.id.lv_goods_list)).getChildAt(0);
	}

	/** Alipay's pay call runs on a thread of its own: waits for the screen its answer opens. */
	private static Intent awaitStart(Activity from) throws InterruptedException {
		// Polls up to 400 times, sleeping 5 ms and settling each time. peek leaves the intent
		// queued, and get then takes it, or returns null if nothing started in time.
		for (int i = 0; i < 400 && shadowOf(from).peekNextStartedActivity() == null; i++) {
			Thread.sleep(5);
			settle();
		}
		return shadowOf(from).getNextStartedActivity();
	}

	private static void addAddress(String user) {
		// The name, phone and address here are the ones the first test reads back from the order
		// screen.
		call("AddInfo", "token", Md5Utils.md5(user), "uID", user, "name", "张三", "tel", "13912345678", "address",
				"上海市人民路1号", "postCode", "", "bank_name", "", "account", "", "type", "2");
	}

	private static void setPayPassword(String user) {
		// The password is sent encrypted, while the screens are given plain "123456".
		call("PayPwdSet", "token", Md5Utils.md5(user), "uID", user, "pwd", encrypt("123456"));
	}


	private static JSONArray orders(String user, String type) throws Exception {
		// In these tests, type "1" lists the just-made unpaid orders and type "2" the order paid
		// by points.
		return call("OrderList", "token", Md5Utils.md5(user), "uID", user, "type", type).getJSONArray("data");
	}

}
