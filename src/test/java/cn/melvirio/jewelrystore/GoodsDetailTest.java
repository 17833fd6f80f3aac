/*
 * Robolectric tests drive the goods detail screen end to end: each opens a goods page by id, acts
 * through clicks on its views and popups, and checks views, toasts and started intents against the
 * JSON that call returns for the same server endpoint. Several tests call newUser partway through,
 * so one open activity is seen first logged out and then logged in. Toasts are read through
 * ShadowToast's latest text, so each assertion has to follow the action that raised it before any
 * other toast appears.
 */
package cn.melvirio.jewelrystore;

import static cn.melvirio.jewelrystore.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.melvirio.jewelrystore.activity.GoodsDetailActivity;
import cn.melvirio.jewelrystore.activity.Sure2OrderActivity;
import cn.melvirio.jewelrystore.mycenter.MyCollectionActivity;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

	@Test
	public void goodsPageShowsTheServersInfoHtmlDetailAndPagedComments() throws Exception {
		GoodsDetailActivity detail = goodsPage("101");
		// GoodsInfo's data array is read by position: the info block at index 0, the image list at
		// 1 and the recommendations at 2.
		JSONArray data = call("GoodsInfo", "id", "101").getJSONArray("data");
		JSONObject info = data.getJSONObject(0).getJSONArray("info").getJSONObject(0);
		// The price on the page is checked against the SKU pair 1011,1021 from GoodsFormatInfo,
		// not against any price in the info block.
		JSONObject sku = call("GoodsFormatInfo", "id", "101", "sku", "1011,1021").getJSONArray("data").getJSONObject(0);
		assertEquals(info.getString("name"), text(detail, R.id.tv_jewelry_name));
		// Parsing and reformatting through Float gives the form the view shows; for example a
		// served "99.00" becomes 99.0f and then "99.0".
		assertEquals(String.valueOf(Float.parseFloat(sku.getString("price"))), text(detail, R.id.tv_goods_price));
		assertEquals(info.getString("old_price"), text(detail, R.id.tv_old_price));
		assertEquals(info.getString("discount") + "折", text(detail, R.id.tv_zhekou));
		assertEquals(info.getString("sales_num") + "件", text(detail, R.id.tv_count_sell));
		ViewGroup stars = (ViewGroup) detail.findViewById(R.id.ll_cristars);
		int full = 0;
		for (int i = 0; i < stars.getChildCount(); i++) {
			// Only stars whose drawable was created from star_full are counted, so a
			// composite_score of 4 needs exactly four such children, whatever the others show.
			full += shadowOf(((ImageView) stars.getChildAt(i)).getDrawable()).getCreatedFromResId() == R.drawable.star_full ? 1 : 0;
		}
		assertEquals(info.getInt("composite_score"), full);
		assertEquals(data.getJSONObject(1).getJSONArray("imgInfo").length(),
				((ViewPager) detail.findViewById(R.id.pager_showimage)).getAdapter().getCount());
		GridView recommended = (GridView) detail.findViewById(R.id.gridview_detail);
		assertEquals(data.getJSONObject(2).getJSONArray("recommendInfo").length(), recommended.getAdapter().getCount());

		click(detail, R.id.tv_goods_detail);
		// The detail tab's web view must hold the raw contents HTML unchanged.
		assertEquals(info.getString("contents"),
				html(detail, R.id.webview_desc));

		click(detail, R.id.tv_critical);
		ListView comments = (ListView) detail.findViewById(R.id.lv_critical_list);
		int count = call("GoodsCommentList", "id", "101").getJSONArray("data").length();
		assertEquals(count, comments.getAdapter().getCount());
		assertEquals("全部评论（" + count + "）", text(detail, R.id.tv_critical_count));
		// The listener is read from AbsListView's private field and given an idle state directly,
		// so no real scroll or layout is needed; the adapter already holds every comment, so the
		// next page request can only report that all are loaded.
		AbsListView.OnScrollListener more = ReflectionHelpers.getField(comments, "mOnScrollListener");
		more.onScrollStateChanged(comments, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// settle runs before the toast is read so that work posted by the listener has finished.
		settle();
		assertEquals("已加载全部评论", ShadowToast.getTextOfLatestToast());

		// Goods 102 has no comments, so its comment tab shows the empty-state view and hides the
		// list.
		detail = goodsPage("102");
		click(detail, R.id.tv_critical);
		assertEquals("该商品暂无评论", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_no_critical).getVisibility());
		assertEquals(View.GONE, detail.findViewById(R.id.lv_critical_list).getVisibility());
	}

	@Test
	public void specPopupShowsTheChosenSkusPriceAndStockKeepsTheQuantityInStockAndBuysIt() throws Exception {
		// Logging in first lets the confirm and buy buttons act instead of asking for login.
		newUser();
		GoodsDetailActivity detail = goodsPage("101");
		click(detail, R.id.tv_select_size);
		View spec = popup();
		ListView formats = (ListView) spec.findViewById(R.id.category_list);
		((GridView) formats.getChildAt(0).findViewById(R.id.gv_item_category)).performItemClick(null, 1, 1);
		settle();
		((GridView) formats.getChildAt(1).findViewById(R.id.gv_item_category)).performItemClick(null, 1, 1);
		settle();
		// The server has no SKU for 1012,1022, so its message replaces the price and confirming
		// only repeats it as a toast.
		assertEquals("无该型号商品", call("GoodsFormatInfo", "id", "101", "sku", "1012,1022").getString("message"));
		assertEquals("￥无该型号商品", ((TextView) spec.findViewById(R.id.tv_jewelry_price)).getText().toString());
		click(spec.findViewById(R.id.tv_sure_ornot));
		assertEquals("无该型号商品", ShadowToast.getTextOfLatestToast());
		// The same popup object is still the latest, which shows that the failed confirm did not
		// close it and open a new one.
		assertSame(spec, popup());
		((GridView) formats.getChildAt(1).findViewById(R.id.gv_item_category)).performItemClick(null, 2, 2);
		settle();
		JSONObject sku = call("GoodsFormatInfo", "id", "101", "sku", "1012,1023").getJSONArray("data").getJSONObject(0);
		String price = String.valueOf(Float.parseFloat(sku.getString("price")));
		int stock = sku.getInt("number");
		assertEquals("￥" + price, ((TextView) spec.findViewById(R.id.tv_jewelry_price)).getText().toString());
		assertEquals("库存" + stock + "件", ((TextView) spec.findViewById(R.id.tv_least_count)).getText().toString());
		assertEquals(price, text(detail, R.id.tv_goods_price));

		// Pressing plus stock+1 times from a count of 1 goes past the stock; with stock 5, four
		// presses reach 5 and the last two are refused with the toast.
		for (int i = 0; i <= stock; i++) {
			click(spec.findViewById(R.id.tv_jia));
		}
		assertEquals("不能超过库存数量", ShadowToast.getTextOfLatestToast());
		assertEquals(String.valueOf(stock), ((TextView) spec.findViewById(R.id.et_goods_count)).getText().toString());
		// The same number of minus presses stops at 1, not 0.
		for (int i = 0; i <= stock; i++) {
			click(spec.findViewById(R.id.tv_jian));
		}
		assertEquals("1", ((TextView) spec.findViewById(R.id.et_goods_count)).getText().toString());
		// One plus from 1 makes the quantity 2, which confirming keeps and the order intent
		// carries as num.
		click(spec.findViewById(R.id.tv_jia));
		click(spec.findViewById(R.id.tv_sure_ornot));

		click(detail, R.id.btn_buy_now);
		Intent order = shadowOf(detail).getNextStartedActivity();
		assertEquals(Sure2OrderActivity.class.getName(), order.getComponent().getClassName());
		assertEquals("101", order.getStringExtra("goodId"));
		assertEquals("2", order.getStringExtra("num"));
		assertEquals(price, order.getStringExtra("price"));
		assertEquals(String.valueOf(stock), order.getStringExtra("number"));
		assertEquals("1012,1023", order.getStringExtra("formatID"));
		assertEquals(sku.getString("format_name"), order.getStringExtra("desc"));
		// Buying now starts the checkout and finishes the detail page.
		assertTrue(detail.isFinishing());
	}

	@Test
	public void addToCartNeedsLoginThenAddsTheChosenSkuToTheServersCart() throws Exception {
		GoodsDetailActivity detail = goodsPage("202");
		// The add-to-cart button is found as the sibling just before buy-now in the same bar, so
		// reordering that bar's layout breaks this lookup.
		ViewGroup bar = (ViewGroup) detail.findViewById(R.id.btn_buy_now).getParent();
		View add = bar.getChildAt(bar.indexOfChild(detail.findViewById(R.id.btn_buy_now)) - 1);
		click(add);
		assertEquals("请先进行登录", ShadowToast.getTextOfLatestToast());
		// Logged out, both cart and buy-now lead to LoginActivity.
		next(detail, LoginActivity.class);
		click(detail, R.id.btn_buy_now);
		next(detail, LoginActivity.class);

		// After login the same button opens the spec popup; one plus makes the quantity 2, which
		// the cart line's num then matches.
		String user = newUser();
		click(add);
		View spec = popup();
		click(spec.findViewById(R.id.tv_jia));
		click(spec.findViewById(R.id.tv_sure_ornot));
		assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
		// The cart is read back from the server, so the check covers the saved line and not only
		// the toast.
		JSONObject line = cart(user).getJSONObject(0);
		assertEquals("202", line.getString("goods_id"));
		assertEquals("2021", line.getString("sku"));
		assertEquals(2, line.getInt("num"));
	}

	@Test
	public void collectingNeedsLoginAndTheGoodsThenShowsInTheCollectionList() throws Exception {
		GoodsDetailActivity detail = goodsPage("303");
		click(detail, R.id.iv_collect);
		assertEquals("请先进行登录", ShadowToast.getTextOfLatestToast());

		newUser();
		click(detail, R.id.iv_collect);
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.collectioned,
				shadowOf(((ImageView) detail.findViewById(R.id.iv_collect)).getDrawable()).getCreatedFromResId());
		// A second tap reports the goods as already collected instead of removing it.
		click(detail, R.id.iv_collect);
		assertEquals("已收藏", ShadowToast.getTextOfLatestToast());

		MyCollectionActivity collections = start(MyCollectionActivity.class);
		String name = text(detail, R.id.tv_jewelry_name);
		assertTrue(visibleText(collections.findViewById(R.id.lv_mycollection)).contains(name));
	}

	@Test
	public void shareReportsTheMissingClientAndCustomerServiceDialsTheShopsNumber() throws Exception {
		GoodsDetailActivity detail = goodsPage("401");
		// MainActivity has not run yet in this test, and the tap only toasts and starts no
		// activity.
		click(detail, R.id.iv_onekey_ask);
		assertEquals("无法获取客服电话，请检查网络。", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(detail).getNextStartedActivity());

		click(detail, R.id.iv_2homepage);
		// Each share needs a fresh popup from iv_2homepage, and popup returns the latest one, so
		// the share panel is taken from the popup its tap opens.
		click(popup().findViewById(R.id.tv_shared));
		click(popup().findViewById(R.id.rl_shared_weixin));
		assertEquals("您还没有安装微信，暂不能使用此功能", ShadowToast.getTextOfLatestToast());
		click(detail, R.id.iv_2homepage);
		click(popup().findViewById(R.id.tv_shared));
		click(popup().findViewById(R.id.rl_shared_qq));
		assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

		// Once MainActivity has run, the same button starts ACTION_CALL with "tel:" plus the
		// number served by AboutMe.
		start(MainActivity.class);
		click(detail, R.id.iv_onekey_ask);
		Intent dial = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		assertEquals("tel:" + call("AboutMe").getJSONArray("data").getJSONObject(0).getString("tel"),
				dial.getDataString());
	}
}
