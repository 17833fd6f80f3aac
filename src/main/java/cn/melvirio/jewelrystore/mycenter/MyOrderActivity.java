/*
 * Shows the user's orders in five swipeable tabs, each a list page inside a ViewPager, and loads
 * each tab's orders from a web service through OrderListTask. Selecting a page, by swipe or by
 * tapping a tab label, restyles the labels and stores that tab's type string in the shared field
 * type. It then starts a load unless IS_REQUESTING_DATA shows one is already running. When a load
 * finishes, it starts another if type changed in the meantime. Parsed orders go to OrderAdapter,
 * which builds one row per order and nests a GoodsAdapter for its goods. DeleteOrderTask,
 * RemindOrderTask and ConfirmReceiptTask each post a single order action and reload the current
 * tab when the server answers code 200.
 */
package cn.melvirio.jewelrystore.mycenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.bean.AccountInfo;
import app.bean.OrderDetail;
import cn.melvirio.jewelrystore.MainActivity;
import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.activity.BaseActivity;
import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.HttpUtils;
import cn.melvirio.jewelrystore.utils.ImageLoaderHelper;
import cn.melvirio.jewelrystore.utils.Md5Utils;
import cn.melvirio.jewelrystore.utils.ToastUtils;
import cn.melvirio.jewelrystore.widgt.NoScrollListView;
import cn.melvirio.jewelrystore.view.RoundAngleImageView;
import app.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全部订单
 */
@SuppressLint("NewApi")
public class MyOrderActivity extends BaseActivity implements OnPageChangeListener{

	/**
	 * Tab labels in page order 0 to 4: all, nosend, yisend, noping, yipin. onPageSelected paints
	 * the selected one red with the red_lines background and resets the other four to black with
	 * no background.
	 */
	private TextView all_relte,nosend_relte,yisend_relte,noping_relte,yipin_relate;

	/**
	 * Pages are never created on demand; the pager only shows views that initViews inflated up
	 * front.
	 */
	private ViewPager view_pages;
	/**
	 * Holds the five pages in tab order, so a pager position is also an index into this list and
	 * MyPagerAdapter reads pages straight from it.
	 */
	private List<View> page_list;
	private View view1,view2,view3,view4,view5;
	/**
	 * Each list sits in the page of the same number. OrderListTask picks one by its orderType, "0"
	 * to list_view1 through "4" to list_view5.
	 */
	private ListView list_view1,list_view2,list_view3,list_view4,list_view5;
	
	/**
	 * Type string of the selected tab, "0" to "4", equal to the page position. Every reload reads
	 * it: tab changes, the retry button, onActivityResult and the three order action tasks. It
	 * starts at "0" to match the default page.
	 */
	private String type = "0";
	
	/*更多按钮图标*/
	private ImageView order_image;
	/*分享图标*/
	private ImageView share_image;
	/**
	 * Kept in a field so the back-home entry can dismiss the popup that showBackHomePopup opened.
	 */
	private PopupWindow pop;
	
	private Button btn_network;//检测网络状态的按钮
	private LinearLayout date_no,network_no;//没有订单时的展示layout和没有网络时的展示layout
	private ImageView image_back;
	/**
	 * Last selected page. onPageSelected compares against it so that selecting the page already
	 * shown neither restyles nor reloads. It starts at 0, which initViews relies on.
	 */
	private int tab_index = 0;
	
	private ImageView image_view;
	
	/** 加载提示对话框 **/
	private LoadingDialog loadingDialog = null;
	/** 是否已在请求数据 **/
	private boolean IS_REQUESTING_DATA = false;
	
	boolean firstLoad = true;
	
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	/**
	 * Runs when the pager settles on a page, whether after a swipe or after setCurrentItem from a
	 * tab tap. Each case does the same steps for its own label: highlight it, clear the other
	 * four, set type, and load if no load is running.
	 */
	@Override
	public void onPageSelected(int position) {
		// Example: on tab 0 the user swipes to page 2. tab_index is 0, which is not 2, so
		// yisend_relte turns red, type becomes "2", and an OrderListTask for "2" starts if the
		// flag is clear.
		switch (position) {
		case 0:
			if(tab_index != 0)
			{
				all_relte.setTextColor(getResources().getColor(R.color.red));
				all_relte.setBackgroundDrawable(getResources().getDrawable(R.drawable.red_lines));
				nosend_relte.setTextColor(getResources().getColor(R.color.black));
				nosend_relte.setBackgroundColor(0);
				yisend_relte.setTextColor(getResources().getColor(R.color.black));
				yisend_relte.setBackgroundColor(0);
				noping_relte.setTextColor(getResources().getColor(R.color.black));
				noping_relte.setBackgroundColor(0);
				yipin_relate.setTextColor(getResources().getColor(R.color.black));
				yipin_relate.setBackgroundColor(0);
				
				type = "0";//全部
				
				// Only one list load runs at a time from tab changes. If a load is already
				// running, type is still updated here, and the running task's onPostExecute
				// notices the change and loads this tab instead.
				if (!IS_REQUESTING_DATA) {
					IS_REQUESTING_DATA = true;
					new OrderListTask(BaseApplication.userId, type).execute(new Void[]{null});
				}
			}
			break;
		case 1:
			if(tab_index != 1)
			{
				nosend_relte.setTextColor(getResources().getColor(R.color.red));
				nosend_relte.setBackgroundDrawable(getResources().getDrawable(R.drawable.red_lines));
				all_relte.setTextColor(getResources().getColor(R.color.black));
				all_relte.setBackgroundColor(0);
				yisend_relte.setTextColor(getResources().getColor(R.color.black));
				yisend_relte.setBackgroundColor(0);
				noping_relte.setTextColor(getResources().getColor(R.color.black));
				noping_relte.setBackgroundColor(0);
				yipin_relate.setTextColor(getResources().getColor(R.color.black));
				yipin_relate.setBackgroundColor(0);
				
				type = "1";//待付款
				
				if (!IS_REQUESTING_DATA) {
					IS_REQUESTING_DATA = true;
					new OrderListTask(BaseApplication.userId, type).execute(new Void[]{null});
				}
			}
			break;
		case 2:
			if(tab_index != 2)
			{
				yisend_relte.setTextColor(getResources().getColor(R.color.red));
				yisend_relte.setBackgroundDrawable(getResources().getDrawable(R.drawable.red_lines));
				nosend_relte.setTextColor(getResources().getColor(R.color.black));
				nosend_relte.setBackgroundColor(0);
				all_relte.setTextColor(getResources().getColor(R.color.black));
				all_relte.setBackgroundColor(0);
				noping_relte.setTextColor(getResources().getColor(R.color.black));
				noping_relte.setBackgroundColor(0);
				yipin_relate.setTextColor(getResources().getColor(R.color.black));
				yipin_relate.setBackgroundColor(0);
				
				type = "2";//待发货
				
				if (!IS_REQUESTING_DATA) {
					IS_REQUESTING_DATA = true;
					new OrderListTask(BaseApplication.userId, type).execute(new Void[]{null});
				}
			}
			break;
		case 3:
			if(tab_index != 3)
			{
				noping_relte.setTextColor(getResources().getColor(R.color.red));
				noping_relte.setBackgroundDrawable(getResources().getDrawable(R.drawable.red_lines));
				nosend_relte.setTextColor(getResources().getColor(R.color.black));
				nosend_relte.setBackgroundColor(0);
				yisend_relte.setTextColor(getResources().getColor(R.color.black));
				yisend_relte.setBackgroundColor(0);
				all_relte.setTextColor(getResources().getColor(R.color.black));
				all_relte.setBackgroundColor(0);
				yipin_relate.setTextColor(getResources().getColor(R.color.black));
				yipin_relate.setBackgroundColor(0);
				
				type = "3";//待收货
				
				if (!IS_REQUESTING_DATA) {
					IS_REQUESTING_DATA = true;
					new OrderListTask(BaseApplication.userId, type).execute(new Void[]{null});
				}
			}
			break;
		case 4:
			if(tab_index != 4)
			{
				yipin_relate.setTextColor(getResources().getColor(R.color.red));
				yipin_relate.setBackgroundDrawable(getResources().getDrawable(R.drawable.red_lines));
				nosend_relte.setTextColor(getResources().getColor(R.color.black));
				nosend_relte.setBackgroundColor(0);
				yisend_relte.setTextColor(getResources().getColor(R.color.black));
				yisend_relte.setBackgroundColor(0);
				noping_relte.setTextColor(getResources().getColor(R.color.black));
				noping_relte.setBackgroundColor(0);
				all_relte.setTextColor(getResources().getColor(R.color.black));
				all_relte.setBackgroundColor(0);
				
				type = "4";//已评价
				
				if (!IS_REQUESTING_DATA) {
					IS_REQUESTING_DATA = true;
					new OrderListTask(BaseApplication.userId, type).execute(new Void[]{null});
				}
			}
		default:
			break;
		}
		// Updated even when the load was skipped, so reselecting this page later will not restyle
		// or reload it.
		tab_index = position;
	}

	/**
	 * Serves the five pre-inflated pages from page_list by position. Pages are added to and
	 * removed from the pager, but they are never rebuilt, so each list keeps its adapter while off
	 * screen.
	 */
	public class MyPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {// (每张页面)
			return page_list.size();
		}

		/**
		 * 这个方法用来初始化view，这个view就是每项的view
		 */
		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(page_list.get(position), 0);
			// The page view itself serves as the item key, which is why isViewFromObject can use a
			// plain identity comparison.
			return page_list.get(position);
		}

		/**
		 * 这个方法是来进行判断该view、是否来源于Object
		 */
		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Matches only when the pager's child view is the same object that instantiateItem
			// returned.
			return arg0 == arg1;
		}

		/**
		 * 这个方法就销毁的是每项的view,即销毁多少次页面
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(page_list.get(position));
		}

	}
	
	/**
	 * Inflates the popup layout, wraps it through ToastUtils.createPopupWindow, wires the
	 * back-home entry to this activity's onClick, and shows the popup just below the tapped view
	 * with a 4 pixel vertical offset.
	 */
	@SuppressWarnings("deprecation")
	private void showBackHomePopup(View mview)
	{
		View titlelay = LayoutInflater.from(context).inflate(R.layout.popupwin_backtohome, null);
		pop = ToastUtils.createPopupWindow(titlelay);
		
		TextView tv_backtohome = (TextView) titlelay.findViewById(R.id.tv_backtohome);
		TextView tv_shared = (TextView) titlelay.findViewById(R.id.tv_shared);
		tv_backtohome.setOnClickListener(this);
		pop.showAsDropDown(mview, 0, 4);
		// The shared entry is hidden on this screen, so only back-home is offered.
		tv_shared.setVisibility(View.GONE);
	}
	
	/**
	 * Single click handler for the back arrow, the more icon, the five tab labels, the retry
	 * button, the home icon and the popup's back-home entry.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
		case R.id.image_back:
			finish();
			break;
		case R.id.order_image://更多按钮
			showBackHomePopup(v);
			break;
		case R.id.all_relte://全部
			// Tab taps only move the pager; the restyle and the load happen in onPageSelected.
			// Tapping the tab already shown does nothing, because tab_index already equals the
			// position.
			view_pages.setCurrentItem(0);//0
			break;
		case R.id.nosend_relte://待付款 
			view_pages.setCurrentItem(1);//1
			break;
		case R.id.yisend_relte://待发货
			view_pages.setCurrentItem(2);//2
			break;
		case R.id.noping_relte://待收货
			view_pages.setCurrentItem(3);//3
			break;
		case R.id.yipin_relate://已评价
			view_pages.setCurrentItem(4);//4
			break;
		case R.id.btn_network:
			// Retry uses the same flag as tab changes. It hides the no-network layout first, so
			// the loading dialog shows over a blank area until the result picks a layout.
			if (!IS_REQUESTING_DATA) {
				IS_REQUESTING_DATA = true;
				network_no.setVisibility(View.GONE);
				new OrderListTask(BaseApplication.userId, type).execute(new Void[]{null});
			}
			break;
		case R.id.image_view:
			// Opens MainActivity, switches it to its home tab through the static
			// BaseApplication.mainActivity reference (which must already be set), and closes this
			// screen.
			openActivity(MainActivity.class);
			BaseApplication.mainActivity.selectHomeTab();
			finish();
			break;
		case R.id.tv_backtohome: //回首页
			// The popup may already be gone, so it is dismissed only while it is still showing.
			if(pop != null && pop.isShowing()){
				pop.dismiss();
			}
			openActivity(MainActivity.class);
			BaseApplication.mainActivity.selectHomeTab();
			finish();
		default:
			break;
		}
	}
	
	/** 待付款订单数量 **/
	int cartCount = 0;

	/**
	 * Badge view for cartCount. Despite the name, it shows the number of status "1" orders counted
	 * by OrderListTask.
	 */
	private TextView cart_count;// 购物车数量提示

	/** 刷新购物车数量 **/
	public void refreshCartCount() {
		// Zero hides the badge instead of showing "0". Any other count is shown as plain text,
		// e.g. 3 becomes "3".
		if (cartCount == 0) {
			cart_count.setVisibility(View.GONE);
		} else {
			cart_count.setVisibility(View.VISIBLE);
			cart_count.setText(cartCount + "");
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any screen started from here that returns RESULT_OK causes a reload of the current tab's
		// type; requestCode is not checked.
		if (resultCode == Activity.RESULT_OK) {
			new OrderListTask(BaseApplication.userId, type).execute(new Void[]{null});
		}
	}
	
	/** 获取订单列表 **/
	private class OrderListTask extends AsyncTask<Void, Void, String> {

		/**订单类型**/
		String orderType;
		/**用户id**/
		String userId;
		
		/**
		 * Captures the user id and type when the task is created, so later changes to the
		 * activity's type do not affect this request. onPostExecute relies on that to spot a tab
		 * switch.
		 */
		public OrderListTask(String userId,String orderType) {
			this.orderType = orderType;
			this.userId = userId;
		}

		@Override
		protected String doInBackground(Void... params) {
			
			// The token is the MD5 of the user id, computed by Md5Utils. The local variable type
			// below hides the activity field and carries this task's orderType.
			NameValuePair token = new BasicNameValuePair("token", Md5Utils.md5(userId));
			NameValuePair uID = new BasicNameValuePair("uID", userId);
			NameValuePair type = new BasicNameValuePair("type", orderType);
			
			// HttpUtils.post returns the response body as a string; onPostExecute sorts it into
			// network failure, "01", or JSON.
			return HttpUtils.post(getApplicationContext(), "http://www.mall.example/appservice.asmx/OrderList", token, uID, type);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Cleared before any branch, so a later tab change, the retry button, or the reload at
			// the end of this method can start a new load even when parsing fails.
			IS_REQUESTING_DATA = false;
			if (loadingDialog != null) {
				loadingDialog.dismiss();
			}
			if (HttpUtils.isRequestFailed(result)) {
				
				// Network failure shows the no-network layout with its retry button and hides the
				// empty-orders layout. The previous list stays in place behind them.
				network_no.setVisibility(View.VISIBLE);
				date_no.setVisibility(View.GONE);
				
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_no_link), Toast.LENGTH_LONG).show();
			} else if ("01".equals(result)) {
				
				// A bare "01" response gets the same layout as a network failure but a different
				// toast text.
				network_no.setVisibility(View.VISIBLE);
				date_no.setVisibility(View.GONE);
				
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_input_null), Toast.LENGTH_LONG).show();
			} else {
				try {
					// Expects an object with "code" and a "data" array of orders, each holding a
					// "goodsInf" array. getString and getJSONArray throw on any missing key, which
					// jumps to the catch and leaves every list and layout as it was.
					JSONObject jsonObject = new JSONObject(result);
					String code = jsonObject.getString("code");
					if ("200".equals(code)) {
						
						network_no.setVisibility(View.GONE);
						date_no.setVisibility(View.GONE);
						
						// Each successful load replaces this shared field with a new list. The
						// adapters made below keep their own reference, so a later load does not
						// change a list that is already on screen.
						orders = new ArrayList<OrderDetail>();
						OrderDetail detail = null;
						JSONArray jsonArray = jsonObject.getJSONArray("data");
						// Every field is copied as a string, exactly as sent. Numeric fields such
						// as amounts and counts are not parsed here.
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject jsonInfo = jsonArray.getJSONObject(i);
							detail = new OrderDetail();
							detail.setId(jsonInfo.getString("id"));//id
							detail.setOrderNo(jsonInfo.getString("order_no"));//order_no
							detail.setOrderAmount(jsonInfo.getString("order_amount"));//order_amount
							detail.setOrderIntegral(jsonInfo.getString("order_integ"));//order_integ
							detail.setGoodsNum(jsonInfo.getString("goods_num"));//goods_num
							detail.setTelephone(jsonInfo.getString("telphone"));//telphone
							detail.setMobile(jsonInfo.getString("mobile"));//mobile
							detail.setArea(jsonInfo.getString("area"));//area
							detail.setAddress(jsonInfo.getString("address"));//address
							detail.setMessage(jsonInfo.getString("message"));//message
							detail.setRemark(jsonInfo.getString("remark"));//remark
							detail.setStatus(jsonInfo.getString("status"));//status
							detail.setAddTime(jsonInfo.getString("add_time"));//add_time
							detail.setAcceptName(jsonInfo.getString("accept_name"));//accept_name
							detail.setTradeNo(jsonInfo.getString("trade_no"));//trade_no
							detail.setPaymentId(jsonInfo.getString("payment_id"));//payment_id
							detail.setPaymentFee(jsonInfo.getString("payment_fee"));//payment_fee
							detail.setPaymentTime(jsonInfo.getString("payment_time"));//payment_time
							detail.setConfirmTime(jsonInfo.getString("confirm_time"));//confirm_time
							detail.setExpressStatus(jsonInfo.getString("express_status"));//express_status
							detail.setDeliverTime(jsonInfo.getString("express_time"));//express_time
							detail.setExpressName(jsonInfo.getString("express_name"));//express_name
							detail.setExpressId(jsonInfo.getString("express_id"));//express_id
							detail.setExpressCode(jsonInfo.getString("express_code"));//express_code
							detail.setExpressFee(jsonInfo.getString("express_fee"));//express_fee
							detail.setPayAmount(jsonInfo.getString("pay_amount"));//pay_amount
							detail.setRemindFlag(jsonInfo.getString("can_warn"));//can_warn
							
							// Builds this order's goods list from goodsInf; an empty array gives
							// an empty list and a row with no goods.
							JSONArray jsonGoods = jsonInfo.getJSONArray("goodsInf");
							List<AccountInfo> goods = new ArrayList<AccountInfo>();
							AccountInfo info = null;
							for(int j=0;j<jsonGoods.length();j++){
								JSONObject jsonArr = jsonGoods.getJSONObject(j);
								info = new AccountInfo();
								info.setOrderId(jsonArr.getString("order_id"));//order_id
								info.setGoodsId(jsonArr.getString("goods_id"));//goods_id
								info.setGoodsSkuId(jsonArr.getString("goods_sku_id"));//goods_sku_id
								info.setFormatName(jsonArr.getString("format_name"));//format_name
								info.setGoodsTitle(jsonArr.getString("goods_title"));//goods_title
								info.setGoodsPrice(jsonArr.getString("goods_price"));//goods_price
								info.setGoodsOldPrice(jsonArr.getString("goods_old_price"));//goods_old_price
								info.setGoodsImgSrc(jsonArr.getString("goods_img_src"));//goods_img_src
								info.setNum(jsonArr.getString("num"));//num
								info.setIsComment(jsonArr.getString("is_comment"));//is_comment
								info.setCommentUserId(jsonArr.getString("comment_user_id"));//comment_user_id
								info.setDescScore(jsonArr.getString("desc_score"));//desc_score
								info.setServiceScore(jsonArr.getString("service_score"));//service_score
								info.setLogisticsScore(jsonArr.getString("logistics_score"));//logistics_score
								info.setContents(jsonArr.getString("contents"));//contents
								info.setCommentTime(jsonArr.getString("comment_time"));//comment_time
								info.setId(jsonArr.getString("id"));//id
								info.setIsLock(jsonArr.getString("is_lock"));//is_lock
								// Copies the parent order's status into each goods item, so
								// GoodsAdapter can label an item without a reference to its order.
								info.setOrderStatus(jsonInfo.getString("status"));//与外部公用订单状态
								goods.add(info);
							}
							
							detail.setGoodsList(goods);
							
							// Orders keep the server's order.
							orders.add(detail);
						}
						
						/**全部和待付款页刷新待付款订单数量**/
						if (orderType.equals("0") || orderType.equals("1")) {
							/**订单个数**/
							cartCount = 0;
							// Counts orders whose status is exactly "1". Example: statuses "1",
							// "2", "1" give cartCount 2, and the badge shows "2". Other tab types
							// leave the count and the badge untouched.
							for (int j = 0; j < orders.size(); j++) {
								OrderDetail order = orders.get(j);
								if (order.getStatus().equals("1")) {
									cartCount += 1;
								}
							}
							refreshCartCount();
						}
						
						// Only the list page matching this task's orderType gets the new adapter.
						// The other pages keep whatever they showed last.
						if ("0".equals(orderType)) {//全部
							list_view1.setAdapter(new OrderAdapter(MyOrderActivity.this,orders));
							list_view1.setVisibility(View.VISIBLE);
						}
						if ("1".equals(orderType)) {//待付款
							list_view2.setAdapter(new OrderAdapter(MyOrderActivity.this,orders));
							list_view2.setVisibility(View.VISIBLE);
						}
						if ("2".equals(orderType)) {//待发货
							list_view3.setAdapter(new OrderAdapter(MyOrderActivity.this,orders));
							list_view3.setVisibility(View.VISIBLE);
						}
						if ("3".equals(orderType)) {//待收货
							list_view4.setAdapter(new OrderAdapter(MyOrderActivity.this,orders));
							list_view4.setVisibility(View.VISIBLE);
						}
						if ("4".equals(orderType)) {//已评价
							list_view5.setAdapter(new OrderAdapter(MyOrderActivity.this,orders));
							list_view5.setVisibility(View.VISIBLE);
						}
					
					} else {
						// Any code other than "200" is treated as no orders: the empty layout is
						// shown and this type's list is hidden.
						date_no.setVisibility(View.VISIBLE);
						network_no.setVisibility(View.GONE);
						if ("0".equals(orderType)) {
							list_view1.setVisibility(View.GONE);
						}
						if ("1".equals(orderType)) {
							list_view2.setVisibility(View.GONE);
						}
						if ("2".equals(orderType)) {
							list_view3.setVisibility(View.GONE);
						}
						if ("3".equals(orderType)) {
							list_view4.setVisibility(View.GONE);
						}
						if ("4".equals(orderType)) {
							list_view5.setVisibility(View.GONE);
						}
					}
				} catch (JSONException e) {
					// Parse errors are only logged. No toast appears, and neither empty layout
					// changes.
					e.printStackTrace();
				}
			}
			// 请求期间切换了标签时，加载当前标签的订单
			if (!orderType.equals(type)) {
				// Runs after every outcome, success or failure. Example: a load for "0" is running
				// when the user moves to tab 3, so type is "3"; when "0" finishes, "0" is not "3",
				// so a load for "3" starts. The flag is set again so that tab changes made during
				// that load wait for it.
				IS_REQUESTING_DATA = true;
				new OrderListTask(userId, type).execute(new Void[]{null});
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Each task creates a new dialog and stores it in the shared field; onPostExecute
			// dismisses whichever dialog that field holds at the time.
			loadingDialog = new LoadingDialog(MyOrderActivity.this);
			loadingDialog.show();
		}

	}
	
	/**
	 * Latest order list parsed by OrderListTask; it is reassigned on each successful load.
	 */
	private List<OrderDetail> orders;
	
	/**
	 * Binds one row per order. The row shows status text, order number, totals and a set of action
	 * buttons chosen by the order's status, plus a nested goods list.
	 */
	class OrderAdapter extends BaseAdapter{
		final MyOrderActivity activity = MyOrderActivity.this;
		private LayoutInflater inflater;
		Context context;
		private List<OrderDetail> orders;
		
		public OrderAdapter(Context context, List<OrderDetail> orders) {
			this.context = context;
			this.orders = orders;
			inflater = LayoutInflater.from(context);
		}
		
		@Override
		public int getCount() {
			return orders.size();
		}
		
		@Override
		public Object getItem(int position) {
			return orders.get(position);
		}
		
		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final OrderViewHolder holder;
			// View holder pattern: the child views are looked up once when a row is inflated and
			// reused through the tag when a row is recycled.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.raw_order_item, null);
				holder = new OrderViewHolder();
				holder.statusView = (TextView) convertView.findViewById(R.id.text_status);///订单状态
				holder.orderNoView = (TextView)convertView.findViewById(R.id.order_notext);//订单编号内容
				holder.totalView = (TextView)convertView.findViewById(R.id.text_allji);//总计内容
				holder.deleteButton = (Button)convertView.findViewById(R.id.del_orders);//删除订单按钮
				holder.payButton = (Button)convertView.findViewById(R.id.btn_pays);//付款按钮
				holder.remindButton = (Button)convertView.findViewById(R.id.btn_remindsend);//提醒发货按钮
				holder.shipButton = (Button)convertView.findViewById(R.id.btn_sureship);//确认收货
				holder.itemLayout = (RelativeLayout)convertView.findViewById(R.id.raw_order_rela);//条目布局
				holder.receiptButton = (Button)convertView.findViewById(R.id.sureship_yi);//已确认收货
				holder.remindNoticeButton = (Button)convertView.findViewById(R.id.remind_btn);//提醒按钮
				holder.goodsList = (NoScrollListView)convertView.findViewById(R.id.list_order);//条目列表
				convertView.setTag(holder);
			} else {
				holder = (OrderViewHolder) convertView.getTag();
			}
			
			OrderDetail order = orders.get(position);
			String status = order.getStatus();
			// Each known status sets every button's visibility explicitly, so a recycled row does
			// not keep buttons from the order it showed before. Status "1" shows only the pay
			// button.
			if ("1".equals(status)) {//待付款
				holder.statusView.setText(getResources().getString(R.string.order_str));
				holder.payButton.setVisibility(View.VISIBLE);
				holder.deleteButton.setVisibility(View.GONE);
				holder.remindButton.setVisibility(View.GONE);
				holder.shipButton.setVisibility(View.GONE);
				holder.receiptButton.setVisibility(View.GONE);
				holder.remindNoticeButton.setVisibility(View.GONE);
				holder.orderNoView.setText(getResources().getString(R.string.order_hao) + order.getOrderNo());
			}
			if ("2".equals(status)) {//待发货
				holder.statusView.setText(getResources().getString(R.string.order_paysuccess));
				holder.deleteButton.setVisibility(View.GONE);
				holder.payButton.setVisibility(View.GONE);
				holder.shipButton.setVisibility(View.GONE);
				holder.receiptButton.setVisibility(View.GONE);
				// The can_warn value must be exactly "False" to show the remind notice button. Any
				// other value, including "false" or empty, shows the styled remind button instead.
				if ("False".equals(order.getRemindFlag())) {
					holder.remindNoticeButton.setVisibility(View.VISIBLE);
					holder.remindButton.setVisibility(View.GONE);
				} else {
					holder.remindButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_btn));
					holder.remindButton.setTextColor(Color.WHITE);
					holder.remindButton.setText(getResources().getString(R.string.remind_delivery));
					holder.remindButton.setVisibility(View.VISIBLE);
					holder.remindNoticeButton.setVisibility(View.GONE);
				}
				
				holder.orderNoView.setText(getResources().getString(R.string.order_hao) + order.getOrderNo());
			}
			// Status "3" shows a white-on-rectangle confirm receipt button and makes it clickable
			// again, since a recycled row may have been left unclickable.
			if ("3".equals(status)) {//待收货
				holder.statusView.setText(getResources().getString(R.string.seller_ship));
				holder.shipButton.setVisibility(View.VISIBLE);
				holder.deleteButton.setVisibility(View.GONE);
				holder.remindButton.setVisibility(View.GONE);
				holder.payButton.setVisibility(View.GONE);
				holder.receiptButton.setVisibility(View.GONE);
				holder.remindNoticeButton.setVisibility(View.GONE);
				holder.orderNoView.setText(getResources().getString(R.string.order_hao) + order.getOrderNo());
				
				holder.shipButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_btn));
				holder.shipButton.setTextColor(Color.WHITE);
				holder.shipButton.setText(getResources().getString(R.string.sure_ship));
				holder.shipButton.setClickable(true);
			}
			// Statuses "4", "7" and "5" show the order number in the status line and clear the
			// order number view. "4" shows only the receipt button, while "7" and "5" show only
			// the delete button.
			if ("4".equals(status)) {//未评价
				holder.statusView.setText(getResources().getString(R.string.order_hao)+order.getOrderNo());
				holder.shipButton.setVisibility(View.VISIBLE);
				holder.deleteButton.setVisibility(View.GONE);
				holder.remindButton.setVisibility(View.GONE);
				holder.payButton.setVisibility(View.GONE);
				holder.orderNoView.setText("");
				holder.shipButton.setVisibility(View.GONE);
				holder.receiptButton.setVisibility(View.VISIBLE);
				holder.remindNoticeButton.setVisibility(View.GONE);
			}
			if ("7".equals(status)) {//交易成功
				holder.statusView.setText(getResources().getString(R.string.order_hao)+order.getOrderNo());
				holder.deleteButton.setVisibility(View.VISIBLE);
				holder.shipButton.setVisibility(View.GONE);
				holder.remindButton.setVisibility(View.GONE);
				holder.payButton.setVisibility(View.GONE);
				holder.receiptButton.setVisibility(View.GONE);
				holder.remindNoticeButton.setVisibility(View.GONE);
				holder.orderNoView.setText("");
				holder.deleteButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.edittext));
			}
			if ("5".equals(status)) {//取消订单
				holder.statusView.setText(getResources().getString(R.string.order_hao)+order.getOrderNo());
				holder.deleteButton.setVisibility(View.VISIBLE);
				holder.shipButton.setVisibility(View.GONE);
				holder.remindButton.setVisibility(View.GONE);
				holder.payButton.setVisibility(View.GONE);
				holder.receiptButton.setVisibility(View.GONE);
				holder.remindNoticeButton.setVisibility(View.GONE);
				holder.orderNoView.setText("");
				holder.deleteButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.edittext));
			}
			// The goods list gets a new GoodsAdapter on every bind, so a recycled row never shows
			// another order's goods.
			List<AccountInfo> goodsList = order.getGoodsList();
			holder.goodsList.setAdapter(new GoodsAdapter(context, goodsList));
			// R.string.all_menoy is a format string that takes the goods count and then the order
			// amount, both as received from the server.
			holder.totalView.setText(String.format(getResources().getString(R.string.all_menoy), order.getGoodsNum(),order.getOrderAmount()));
			// The listeners are replaced on every bind so that they act on the order now in this
			// row, not on the order the recycled view showed before. Each one receives this
			// adapter, the order, and where needed the button.
			holder.payButton.setOnClickListener(new PayClickListener(this, order));
			holder.itemLayout.setOnClickListener(new OrderDetailClickListener(this, order));
			holder.goodsList.setOnItemClickListener(new OrderListGoodsClickListener(this, goodsList));
			holder.shipButton.setOnClickListener(new ConfirmReceiptClickListener(this, holder.shipButton, order));
			holder.remindButton.setOnClickListener(new RemindOrderClickListener(this, holder.remindButton, order));
			holder.deleteButton.setOnClickListener(new DeleteOrderClickListener(this, holder.deleteButton, order));
			return convertView;
		}
	}
	
	/**
	 * Caches one order row's child views, stored as the row's tag.
	 */
	class OrderViewHolder {
		TextView statusView;
		TextView orderNoView;
		TextView totalView;
		Button deleteButton;
		Button remindButton;
		Button payButton;
		Button shipButton;
		Button receiptButton;
		Button remindNoticeButton;
		RelativeLayout itemLayout;
		NoScrollListView goodsList;
	}
	
	/**
	 * Binds one goods item per row inside an order: image, order status label, count, title,
	 * format name, and current and old price.
	 */
	public class GoodsAdapter extends BaseAdapter {
		final MyOrderActivity activity = MyOrderActivity.this;
		Context context;
		private LayoutInflater inflater;
		private List<AccountInfo> goodses;

		private GoodsAdapter(Context context, List<AccountInfo> goodses) {
			this.context = context;
			this.goodses = goodses;
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return goodses.size();
		}

		@Override
		public Object getItem(int position) {
			return goodses.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final GoodsViewHolder holder;
			// Same holder reuse as OrderAdapter, with child_order_item rows.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.child_order_item, null);
				holder = new GoodsViewHolder();
				holder.image = (RoundAngleImageView) convertView.findViewById(R.id.round_iamge);
				holder.statusView = (TextView) convertView.findViewById(R.id.text_staticmsg);
				holder.priceView = (TextView) convertView.findViewById(R.id.text_piace);
				holder.oldPriceView = (TextView) convertView.findViewById(R.id.text_oldpiace);
				holder.titleView = (TextView) convertView.findViewById(R.id.text_title);
				holder.contentView = (TextView) convertView.findViewById(R.id.text_content);
				holder.numView = (TextView) convertView.findViewById(R.id.text_num);
				convertView.setTag(holder);
			} else {
				holder = (GoodsViewHolder) convertView.getTag();
			}

			AccountInfo goods = goodses.get(position);
			
			String image = goods.getGoodsImgSrc();
			// An empty image source shows the default picture. Otherwise ImageLoaderHelper loads
			// the image into the view, which is first tagged with the row position.
			if ("".equals(image)) {
				holder.image.setImageDrawable(getResources().getDrawable(R.drawable.default_pic));
			} else {
				holder.image.setTag(position);
				ImageLoaderHelper.loadImage(holder.image, image);
			}
			
			// Uses the order status copied in by OrderListTask. A status outside "1", "2", "3",
			// "4", "5" and "7" leaves the label text as it was.
			String status = goods.getOrderStatus();
			if ("1".equals(status)) {//请求付款
				holder.statusView.setText(getResources().getString(R.string.paying_str));
			}
			if ("2".equals(status)) {//付款成功
				holder.statusView.setText(getResources().getString(R.string.sending_str));
			}
			if ("3".equals(status)) {//已发货
				holder.statusView.setText(getResources().getString(R.string.waiting_goods));
			}
			if ("4".equals(status)) {//未评价
				holder.statusView.setText(getResources().getString(R.string.evaluation_str));
			}
			if ("7".equals(status)) {//交易成功
				holder.statusView.setText(getResources().getString(R.string.jiao_success));
			}
			if ("5".equals(status)) {//取消订单完成
				holder.statusView.setText(getResources().getString(R.string.cancel_strs));
			}
			//数量
			holder.numView.setText("x" + goods.getNum());
			//标题
			holder.titleView.setText(goods.getGoodsTitle());
			//内容
			holder.contentView.setText(goods.getFormatName());
			//现在价格
			String price = goods.getGoodsPrice();
			// An empty price is shown as "0.00", so the row reads "￥0.00" instead of a bare
			// currency sign.
			if ("".equals(price)) {
				price = "0.00";
			}
			holder.priceView.setText("￥" + price);
			//原价
			String oldPrice = goods.getGoodsOldPrice();
			if ("".equals(oldPrice)) {
				oldPrice = "0.00";
			}
			holder.oldPriceView.setText("￥" + oldPrice);
			// Sets the strike-through paint flag so the old price appears crossed out.
			holder.oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			
			// Tapping the status label passes this adapter and the goods item to
			// CriticalGoodsClickListener.
			holder.statusView.setOnClickListener(new CriticalGoodsClickListener(this, goods));
			return convertView;
		}
	}
	
	/**
	 * Caches one goods row's child views, stored as the row's tag.
	 */
	class GoodsViewHolder {
		RoundAngleImageView image;
		TextView statusView;
		TextView priceView;
		TextView oldPriceView;
		TextView titleView;
		TextView contentView;
		TextView numView;
	}
	
	@Override
	public void initData() {
	}
	
	/**
	 * Builds the five list pages and wires the pager before choosing the start tab. The order
	 * matters: the page change listener must be registered before setCurrentItem so that selecting
	 * a non-zero tab triggers its load.
	 */
	@Override
	public void initViews() {
		setContentView(R.layout.activity_my_order);
		
		image_back = (ImageView) findViewById(R.id.image_back);
		
		view_pages = (ViewPager) findViewById(R.id.view_pageorder);
		
		all_relte = (TextView) findViewById(R.id.all_relte);
		order_image = (ImageView) findViewById(R.id.order_image);
		nosend_relte = (TextView) findViewById(R.id.nosend_relte);
		yisend_relte = (TextView) findViewById(R.id.yisend_relte);
		
		/**数量提示**/
		cart_count = (TextView) findViewById(R.id.tv_shoppingcart_count);
		
		noping_relte = (TextView) findViewById(R.id.noping_relte);
		yipin_relate = (TextView) findViewById(R.id.yipin_relate);
		date_no = (LinearLayout) findViewById(R.id.date_no);
		network_no = (LinearLayout) findViewById(R.id.network_no);
		
		
		// Each page is a separate inflation of the same layout, so each has its own ListView with
		// the same id, found on that page below.
		view1 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.listview_pager, null);
		view2 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.listview_pager, null);
		view3 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.listview_pager, null);
		view4 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.listview_pager, null);
		view5 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.listview_pager, null);
		
		list_view1 = (ListView) view1.findViewById(R.id.list_viewpages);
		list_view2 = (ListView) view2.findViewById(R.id.list_viewpages);
		list_view3 = (ListView) view3.findViewById(R.id.list_viewpages);
		list_view4 = (ListView) view4.findViewById(R.id.list_viewpages);
		list_view5 = (ListView) view5.findViewById(R.id.list_viewpages);

		btn_network = (Button) findViewById(R.id.btn_network);
		
		image_view = (ImageView) findViewById(R.id.image_view);

		//页面数据源
		page_list = new ArrayList<View>();
		page_list.add(view1);
		page_list.add(view2);
		page_list.add(view3);
		page_list.add(view4);
		page_list.add(view5);
		
		
		image_back.setOnClickListener(this);
		// Both placeholder layouts start hidden; OrderListTask shows one of them depending on the
		// result.
		network_no.setVisibility(View.GONE);
		date_no.setVisibility(View.GONE);
		
		MyPagerAdapter adapter = new MyPagerAdapter();//创建适配器
		view_pages.setAdapter(adapter);
		view_pages.setOnPageChangeListener(this);
		
		// The start tab comes from the "types" intent extra, defaulting to 0 (all orders).
		int types = getIntent().getIntExtra("types", 0);
		
		/** 检测是否重复请求数据 **/
		if (tab_index == types) {
			if (!IS_REQUESTING_DATA) {
				IS_REQUESTING_DATA = true;
				new OrderListTask(BaseApplication.userId, type).execute(new Void[]{null});
			}
		}
		
		order_image.setOnClickListener(this);
		all_relte.setOnClickListener(this);
		nosend_relte.setOnClickListener(this);
		yisend_relte.setOnClickListener(this);
		noping_relte.setOnClickListener(this);
		yipin_relate.setOnClickListener(this);
		
		// For a non-zero start tab this fires onPageSelected, which highlights that label, sets
		// type and loads its orders.
		view_pages.setCurrentItem(types);//默认展示的tab
		btn_network.setOnClickListener(this);
		image_view.setOnClickListener(this);
		
	}
	
	/**
	 * Posts a delete for one order and reloads the current tab on success. The button is passed in
	 * so it can be made clickable again when the request ends.
	 */
	class DeleteOrderTask extends AsyncTask<Void, Void, String> {

		private String orderId;
		private Button button;

		public DeleteOrderTask(String orderId,Button button) {
			this.orderId = orderId;
			this.button = button;
		}

		@Override
		protected String doInBackground(Void... params) {
			
			// The token is the MD5 of the order id, computed by Md5Utils; the server receives the
			// id as orderID.
			NameValuePair token = new BasicNameValuePair("token", Md5Utils.md5(orderId));
			NameValuePair type = new BasicNameValuePair("orderID", orderId);
			
			return HttpUtils.post(getApplicationContext(), "http://www.mall.example/appservice.asmx/OrderDel", token, type);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Clickability is restored before the result is checked, so the button works again
			// after a failure as well.
			button.setClickable(true);
			
			if (HttpUtils.isRequestFailed(result)) {
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_no_link), Toast.LENGTH_LONG).show();
			} else if ("01".equals(result)) {
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_input_null), Toast.LENGTH_LONG).show();
			} else {
				try {
					JSONObject jsonObject = new JSONObject(result);
					String code = jsonObject.getString("code");
					if ("200".equals(code)) {
						// Here type is the activity's current tab type, not the order's, so the
						// reload refreshes whatever tab is showing. This reload does not check or
						// set IS_REQUESTING_DATA.
						new OrderListTask(BaseApplication.userId, type).execute(new Void[]{null});
					}
					// The server's message is shown whether or not the code was 200, as long as
					// the response parsed.
					Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Posts a reminder for one order along with a message text, then handles the result like
	 * DeleteOrderTask: the button is made clickable again, the current tab reloads on code 200,
	 * and the server's message is shown.
	 */
	class RemindOrderTask extends AsyncTask<Void, Void, String> {

		private String orderId;
		private Button button;
		private String message;

		public RemindOrderTask(String orderId,Button button,String message) {
			this.orderId = orderId;
			this.button = button;
			this.message = message;
		}

		@Override
		protected String doInBackground(Void... params) {
			
			NameValuePair token = new BasicNameValuePair("token", Md5Utils.md5(orderId));
			NameValuePair type = new BasicNameValuePair("orderID", orderId);
			// The message is sent as the "msg" parameter next to the token and the order id.
			NameValuePair msg = new BasicNameValuePair("msg", message);
			
			return HttpUtils.post(getApplicationContext(), "http://www.mall.example/appservice.asmx/OrderWarn", token, type, msg);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			button.setClickable(true);
			
			if (HttpUtils.isRequestFailed(result)) {
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_no_link), Toast.LENGTH_LONG).show();
			} else if ("01".equals(result)) {
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_input_null), Toast.LENGTH_LONG).show();
			} else {
				try {
					JSONObject jsonObject = new JSONObject(result);
					String code = jsonObject.getString("code");
					if ("200".equals(code)) {
						new OrderListTask(BaseApplication.userId, type).execute(new Void[]{null});
					}
					Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Posts a receipt confirmation for one order, then handles the result like the other two
	 * action tasks: the button is made clickable again, the current tab reloads on code 200, and
	 * the server's message is shown.
	 */
	class ConfirmReceiptTask extends AsyncTask<Void, Void, String> {

		String orderId;
		private Button button;

		public ConfirmReceiptTask(String orderId,Button button) {
			this.orderId = orderId;
			this.button = button;
		}

		@Override
		protected String doInBackground(Void... params) {
			
			// As in the other action tasks, the token is the MD5 of the order id.
			NameValuePair token = new BasicNameValuePair("token", Md5Utils.md5(orderId));
			NameValuePair type = new BasicNameValuePair("orderID", orderId);
			
			return HttpUtils.post(getApplicationContext(), "http://www.mall.example/appservice.asmx/OrderReceipt", token, type);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			button.setClickable(true);
			
			if (HttpUtils.isRequestFailed(result)) {
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_no_link), Toast.LENGTH_LONG).show();
			} else if ("01".equals(result)) {
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_input_null), Toast.LENGTH_LONG).show();
			} else {
				try {
					JSONObject jsonObject = new JSONObject(result);
					String code = jsonObject.getString("code");
					if ("200".equals(code)) {
						new OrderListTask(BaseApplication.userId, type).execute(new Void[]{null});
					}
					Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
}
