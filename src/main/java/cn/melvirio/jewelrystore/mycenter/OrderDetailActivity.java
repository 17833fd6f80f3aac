/*
 * Shows one order passed in through the intent, adapts the screen to the order's status code and
 * lets the user act on it. initViews binds views and click listeners and reads the OrderDetail
 * extra, then calls updateViewsByState. That method picks the visible buttons, status text and
 * time rows, fills the delivery block and goods list, and computes the amount. All clicks reach
 * onClick, which opens other screens or starts an AsyncTask that posts the order id and a token
 * derived from it to the shop web service. The confirm-receipt and delete tasks, and a RESULT_OK
 * for request 1001, report RESULT_OK to the caller and finish.
 */
package cn.melvirio.jewelrystore.mycenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.melvirio.jewelrystore.MainActivity;
import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.activity.BaseActivity;
import cn.melvirio.jewelrystore.activity.CriticalGoodsActivity;
import cn.melvirio.jewelrystore.activity.GoodsDetailActivity;
import cn.melvirio.jewelrystore.activity.PayCenterActivity;
import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.HttpUtils;
import cn.melvirio.jewelrystore.utils.ImageLoaderHelper;
import cn.melvirio.jewelrystore.utils.Md5Utils;
import cn.melvirio.jewelrystore.utils.ToastUtils;
import cn.melvirio.jewelrystore.widgt.NoScrollListView;
import cn.melvirio.jewelrystore.view.RoundAngleImageView;

import app.bean.AccountInfo;
import app.bean.OrderDetail;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener for every bound view and for the back-home popup's text,
 * so every click is routed through the single switch in onClick.
 */
public class OrderDetailActivity extends BaseActivity {
	private TextView statusText, payAmountText, receiverText, phoneText,
			addressText, orderNumText, totalMoneyText, amountText,
			orderTimeText, payTimeText, sendTimeText, completeTimeText,
			sendWayText, payWayText;
	private Button deleteButton, commentButton, payButton, remindButton,
			confirmShipButton, cancelButton, remindNoticeButton,
			logisticsButton, buyButton;
	/**
	 * Both popup fields are rebuilt on each showCancelDialog call rather than reused.
	 */
	View cancelPopupView;
	PopupWindow cancelPopup;
	/**
	 * Holds the status code copied from order in updateViewsByState, e.g. "1" pending payment, "2"
	 * awaiting shipment, "3" awaiting receipt, "4"/"7" complete, "5" cancelled.
	 */
	String orderState;
	private ImageView backImage, homeImage;
	private RelativeLayout addressLayout;
	private NoScrollListView orderListView;
	private LinearLayout payTimeLayout, sendTimeLayout, completeTimeLayout,
			sendWayLayout, payWayLayout;
	/**
	 * Set once from the "orderditail" intent extra in initViews; every other method reads it, so
	 * it must be assigned before updateViewsByState or any click handler runs.
	 */
	OrderDetail order;
	/**
	 * Kept as a field so the tv_backtohome click in onClick can dismiss it before leaving.
	 */
	private PopupWindow backHomePopup;
 

	// 退回到首页
	private void showBackHomePopup(View v) {
		// A new popup is inflated on every tap of the home icon; the previous instance is replaced
		// in backHomePopup.
		View popView = View.inflate(context, R.layout.popupwin_backtohome, null);
		backHomePopup = ToastUtils.createPopupWindow(popView);
		TextView backHome = (TextView) popView
				.findViewById(R.id.tv_backtohome);
		TextView shared = (TextView) popView.findViewById(R.id.tv_shared);
		// Only the back-home text is wired; its click arrives in onClick under case
		// R.id.tv_backtohome, while the shared entry is hidden below.
		backHome.setOnClickListener(this);
		backHomePopup.showAsDropDown(v, 0, 4);
		shared.setVisibility(View.GONE);
	}

	// 取消订单确认Dialog
	private void showCancelDialog() {
		// Only builds the popup; the caller in onClick shows it afterwards, so this must run first
		// or cancelPopup would be null or stale.
		cancelPopupView = LayoutInflater.from(OrderDetailActivity.this)
				.inflate(R.layout.popwindow_dialog, null);
		// Full width and content height, so the dialog spans the screen when shown at the bottom.
		cancelPopup = new PopupWindow(cancelPopupView,
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		Button wantCancel = (Button) cancelPopupView
				.findViewById(R.id.btn_want_cancel);
		Button backOrder = (Button) cancelPopupView
				.findViewById(R.id.btn_want_return);
		// The return and cancel buttons get separate listener objects that receive this activity.
		backOrder.setOnClickListener(new DismissPopupClickListener(this));
		wantCancel.setOnClickListener(new CancelOrderClickListener(this)); // 取消订单
																			// 监听
		cancelPopup.setFocusable(true);
		cancelPopup.setAnimationStyle(R.style.AnimBottom);
		// A background drawable is set together with setFocusable so the popup can react to
		// touches outside and the back key.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		cancelPopup.setBackgroundDrawable(dw);

		// A touch listener on the root view lets taps on the popup area outside its content be
		// handled by OutsideTouchDismissListener.
		cancelPopupView.setOnTouchListener(new OutsideTouchDismissListener(
				this));
	}

	// 确认收货异步请求
	private class ConfirmReceiptTask extends AsyncTask<Void, Void, String> {

		/**
		 * The order id is captured at creation because doInBackground runs later on a worker
		 * thread.
		 */
		public ConfirmReceiptTask(String orderId) {
			this.orderId = orderId;
		}

		String orderId;

		@Override
		protected String doInBackground(Void... params) {
			// The request carries the order id twice, raw as orderID and hashed by Md5Utils.md5 as
			// token; DeleteOrderTask and RemindSendTask build the same pair.
			NameValuePair token = new BasicNameValuePair("token",
					Md5Utils.md5(orderId));
			NameValuePair orderID = new BasicNameValuePair("orderID", orderId);
			return HttpUtils.post(getApplicationContext(),
					"http://www.shop.example/appservice.asmx/OrderReceipt", token, orderID);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Re-enables the button that onClick disabled before starting the task, whatever the
			// outcome, so only one request is in flight per tap.
			confirmShipButton.setClickable(true);
			// A failed request, the raw reply "01" and a JSON reply are told apart in that order;
			// only the last is parsed.
			if (HttpUtils.isRequestFailed(result)) {
				Toast.makeText(
						getApplicationContext(),
						getResources().getString(R.string.network_no_link),
						Toast.LENGTH_LONG).show();
			} else if ("01".equals(result)) {
				Toast.makeText(
						getApplicationContext(),
						getResources().getString(R.string.network_input_null),
						Toast.LENGTH_LONG).show();
			} else {
				try {
					JSONObject json = new JSONObject(result);
					String code = json.getString("code");
					// Only code "200" ends the screen with RESULT_OK; any other code leaves the
					// page open, and the server message is shown in both cases.
					if ("200".equals(code)) {
						setResult(RESULT_OK);
						finish();
					}
					// The toast uses the application context, so it still shows after finish() in
					// the success path.
					Toast.makeText(getApplicationContext(),
							json.getString("message"), Toast.LENGTH_SHORT)
							.show();
				} catch (JSONException e) {
					// A malformed reply is only logged; the user sees no message and the button is
					// already clickable again.
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * Posts the order id to OrderDel; replies are handled exactly like ConfirmReceiptTask,
	 * re-enabling deleteButton and finishing with RESULT_OK on code "200".
	 */
	private class DeleteOrderTask extends AsyncTask<Void, Void, String> {
		private String orderId;

		public DeleteOrderTask(String orderId) {
			this.orderId = orderId;
		}

		@Override
		protected String doInBackground(Void... params) {
			NameValuePair token = new BasicNameValuePair("token",
					Md5Utils.md5(orderId));
			NameValuePair orderID = new BasicNameValuePair("orderID", orderId);
			return HttpUtils.post(getApplicationContext(),
					"http://www.shop.example/appservice.asmx/OrderDel", token, orderID);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			deleteButton.setClickable(true);
			if (HttpUtils.isRequestFailed(result)) {
				Toast.makeText(
						getApplicationContext(),
						getResources().getString(R.string.network_no_link),
						Toast.LENGTH_LONG).show();
			} else if ("01".equals(result)) {
				Toast.makeText(
						getApplicationContext(),
						getResources().getString(R.string.network_input_null),
						Toast.LENGTH_LONG).show();
			} else {
				try {
					JSONObject json = new JSONObject(result);
					String code = json.getString("code");
					if ("200".equals(code)) {
						setResult(RESULT_OK);
						finish();
					}
					Toast.makeText(getApplicationContext(),
							json.getString("message"), Toast.LENGTH_SHORT)
							.show();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	// 提醒发货异步请求
	private class RemindSendTask extends AsyncTask<Void, Void, String> {
		/**
		 * Sent as the msg field; onClick always passes an empty string.
		 */
		private String message;
		private String orderId;

		public RemindSendTask(String orderId, String message) {
			this.orderId = orderId;
			this.message = message;
		}

		@Override
		protected String doInBackground(Void... params) {
			NameValuePair token = new BasicNameValuePair("token",
					Md5Utils.md5(orderId));
			NameValuePair orderID = new BasicNameValuePair("orderID", orderId);
			NameValuePair msg = new BasicNameValuePair("msg", message);
			return HttpUtils.post(getApplicationContext(),
					"http://www.shop.example/appservice.asmx/OrderWarn", token, orderID, msg);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (HttpUtils.isRequestFailed(result)) {
				Toast.makeText(
						getApplicationContext(),
						getResources().getString(R.string.network_no_link),
						Toast.LENGTH_LONG).show();
			} else if ("01".equals(result)) {
				Toast.makeText(
						getApplicationContext(),
						getResources().getString(R.string.network_input_null),
						Toast.LENGTH_LONG).show();
			} else {
				try {
					JSONObject json = new JSONObject(result);
					String code = json.getString("code");
					if ("200".equals(code)) {
						// On success the remind button is swapped for the notice button, the same
						// pair of states updateViewsByState chooses from the order's remind flag.
						remindButton.setVisibility(View.GONE);
						remindNoticeButton.setVisibility(View.VISIBLE);
					}
					Toast.makeText(getApplicationContext(),
							json.getString("message"), Toast.LENGTH_SHORT)
							.show();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// Runs after all three branches, so the button is re-enabled even after a network
			// failure or a parse error.
			remindButton.setClickable(true);
		}

	}

	// 根据订单状态更新界面
	private void updateViewsByState() {
		// 交易成功4,7
		orderState = order.getStatus();
		// The "4"/"7" block fills the shared completed-order views; the separate "4" and "7"
		// blocks below then set the action buttons, delete being visible only for "7".
		if ("4".equals(orderState) || "7".equals(orderState)) {
			logisticsButton.setVisibility(View.VISIBLE);
			buyButton.setVisibility(View.GONE);
			statusText.setText(this.getResources().getString(
					R.string.jiao_success));
			payAmountText.setVisibility(View.VISIBLE);
			payTimeLayout.setVisibility(View.VISIBLE);
			sendTimeLayout.setVisibility(View.VISIBLE);
			completeTimeLayout.setVisibility(View.VISIBLE);
			sendWayLayout.setVisibility(View.VISIBLE);
			payWayLayout.setVisibility(View.VISIBLE);
			payAmountText
					.setText(String.format(getResources().getString(
							R.string.order_money), order.getPayAmount()));
			payTimeText.setText(order.getPaymentTime());
			sendTimeText.setText(order.getDeliverTime());
			completeTimeText.setText(order.getConfirmTime());
		}
		// 待付款1
		if ("1".equals(orderState)) {

			// For a pending-payment order only pay and cancel stay visible; the payment, shipping
			// and completion rows are hidden.
			logisticsButton.setVisibility(View.GONE);
			statusText.setText(this.getResources().getString(
					R.string.paying_str));
			payAmountText.setVisibility(View.GONE);
			payTimeLayout.setVisibility(View.VISIBLE);
			sendTimeLayout.setVisibility(View.GONE);
			completeTimeLayout.setVisibility(View.GONE);
			sendWayLayout.setVisibility(View.GONE);
			payWayLayout.setVisibility(View.GONE);
			payTimeLayout.setVisibility(View.GONE);
			payButton.setVisibility(View.VISIBLE);
			deleteButton.setVisibility(View.GONE);
			commentButton.setVisibility(View.GONE);
			remindButton.setVisibility(View.GONE);
			confirmShipButton.setVisibility(View.GONE);
			cancelButton.setVisibility(View.VISIBLE);
			buyButton.setVisibility(View.GONE);

		}
		// 交易成功4,7
		if ("4".equals(orderState)) {
			// Status "4" hides every action button and leaves only logistics visible, as set
			// above.
			confirmShipButton.setVisibility(View.GONE);
			deleteButton.setVisibility(View.GONE);
			commentButton.setVisibility(View.GONE);
			remindButton.setVisibility(View.GONE);
			payButton.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
		}
		// 交易成功4,7
		if ("7".equals(orderState)) {
			// Status "7" differs from "4" only by offering delete.
			deleteButton.setVisibility(View.VISIBLE);
			confirmShipButton.setVisibility(View.GONE);
			commentButton.setVisibility(View.GONE);
			remindButton.setVisibility(View.GONE);
			payButton.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);

		}

		// 已取消5
		if ("5".equals(orderState)) {
			// A cancelled order can only be deleted; no amount, logistics or buy-again button is
			// shown.
			deleteButton.setVisibility(View.VISIBLE);
			confirmShipButton.setVisibility(View.GONE);
			commentButton.setVisibility(View.GONE);
			remindButton.setVisibility(View.GONE);
			payButton.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
			payAmountText.setVisibility(View.GONE);
			logisticsButton.setVisibility(View.GONE);
			buyButton.setVisibility(View.GONE);
			statusText.setText(this.getResources().getString(
					R.string.order_cancel));
		}

		// 待发货2
		if ("2".equals(orderState)) {
			statusText.setText(this.getResources()
					.getString(R.string.no_send));
			payAmountText.setVisibility(View.VISIBLE);
			payTimeLayout.setVisibility(View.VISIBLE);
			sendTimeLayout.setVisibility(View.GONE);
			completeTimeLayout.setVisibility(View.GONE);
			sendWayLayout.setVisibility(View.VISIBLE);
			payWayLayout.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.GONE);
			logisticsButton.setVisibility(View.GONE);
			buyButton.setVisibility(View.GONE);
			// The remind flag decides which of the two remind buttons shows: the exact string
			// "False" shows the notice button, and any other value, including null, restyles and
			// shows the active remind button.
			if("False".equals(order.getRemindFlag())){
				remindNoticeButton.setVisibility(View.VISIBLE);
				remindButton.setVisibility(View.GONE);
			}else{
				remindButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_btn));
				remindButton.setTextColor(Color.WHITE);
				remindButton.setText(getResources().getString(R.string.remind_delivery));
				remindButton.setVisibility(View.VISIBLE);
				remindNoticeButton.setVisibility(View.GONE);
			}
			deleteButton.setVisibility(View.GONE);
			commentButton.setVisibility(View.GONE);
			payButton.setVisibility(View.GONE);
			confirmShipButton.setVisibility(View.GONE);
			payAmountText.setText(String.format(getResources().getString(
					R.string.order_money), order.getPayAmount()));
			payTimeText.setText(order.getPaymentTime());
		}
		// 待收货3
		if ("3".equals(orderState)) {
			statusText.setText(this.getResources().getString(
					R.string.no_goods));
			payAmountText.setVisibility(View.VISIBLE);
			payTimeLayout.setVisibility(View.VISIBLE);
			sendTimeLayout.setVisibility(View.VISIBLE);
			completeTimeLayout.setVisibility(View.GONE);
			sendWayLayout.setVisibility(View.VISIBLE);
			payWayLayout.setVisibility(View.VISIBLE);
			confirmShipButton.setVisibility(View.VISIBLE);
			deleteButton.setVisibility(View.GONE);
			commentButton.setVisibility(View.GONE);
			remindButton.setVisibility(View.GONE);
			payButton.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
			logisticsButton.setVisibility(View.VISIBLE);
			buyButton.setVisibility(View.GONE);
			payAmountText
					.setText(String.format(getResources().getString(
							R.string.order_money), order.getPayAmount()));
			payTimeText.setText(order.getPaymentTime());
			sendTimeText.setText(order.getDeliverTime());
		}

		// Runs for every status. An express id of "-1" means pickup in store, so the address block
		// is later filled from shop data instead of the order's receiver.
		if ("-1".equals(order.getExpressId())) {
			logisticsButton.setVisibility(View.GONE);
			// -1 为到店自提
			sendWayText.setText("自行到店取货");
			// The receiver, phone and address texts stay as laid out until ShopInfoTask returns;
			// on any failure they are never filled.
			new ShopInfoTask().execute((Void) null);
		} else {
			sendWayText.setText("送货上门");
			// For home delivery the receiver name, phone and address come straight from the order.
			String receiverName = order.getAcceptName();
			String senderTel = order.getTelephone();
			String senderAddress = order.getAddress();
			receiverText.setText(String.format(getResources().getString(
					R.string.ship_pople), receiverName));
			phoneText.setText(getResources().getString(R.string.content_phone)
					+ senderTel);
			addressText.setText(senderAddress);
		}
		orderNumText.setText(getResources().getString(R.string.order_hao)
				+ order.getOrderNo());

		// 加载商品列表
		List<AccountInfo> orderList = order.getGoodsList();
		// The adapter gets this activity as its Context and the order's goods list.
		OrderItemAdapter orderAdapter = new OrderItemAdapter(OrderDetailActivity.this, orderList);
		orderListView.setAdapter(orderAdapter);

		// 订单总价和实收金额
		String allMont = order.getOrderAmount();
		// The order total is shown as received; only the payable amount below is formatted.
		totalMoneyText.setText("￥" + allMont);
		String fareStr = order.getExpressFee();
		// The order amount is checked before the null test, so a null fee also becomes "0.00".
		if ("".equals(fareStr) || fareStr == null) {
			fareStr = "0.00";
		}
		if ("".equals(allMont)) {
			allMont = "0.00";
		}
		// Payable amount is order amount plus express fee, formatted to two decimals: "120.5" and
		// "" give 120.5 + 0.00, shown as "￥120.50".
		double money = Double.parseDouble(allMont);
		double fare = Double.parseDouble(fareStr);
		double total = money + fare;
		amountText.setText("￥" + String.format("%.2f", total));
		orderTimeText.setText(order.getAddTime());

		// Item clicks get the same list the adapter shows, so positions match list entries.
		orderListView
				.setOnItemClickListener(new OrderGoodsItemClickListener(
						OrderDetailActivity.this, orderList));
	}

	/**
	 * Renders each AccountInfo in the order's goods list as one row with image, status label,
	 * prices and quantity.
	 */
	public class OrderItemAdapter extends BaseAdapter {
		/**
		 * Holds the enclosing activity; getView itself calls the activity's getResources directly.
		 */
		final OrderDetailActivity activity = OrderDetailActivity.this;
		private List items;
		private LayoutInflater inflater;


		Context context;

		/**
		 * The list is stored as given, not copied, and count, lookup and rows all read it.
		 */
		private OrderItemAdapter(Context context, List items) {
			this.context = context;
			this.items = items;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ItemViewHolder holder;
			// Views are inflated and looked up only when no recycled row is available; otherwise
			// the holder stored in the row's tag is reused.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.child_order_item, null);
				holder = new ItemViewHolder();
				holder.image = (RoundAngleImageView) convertView
						.findViewById(R.id.round_iamge);
				holder.stateText = (TextView) convertView
						.findViewById(R.id.text_staticmsg);
				holder.priceText = (TextView) convertView.findViewById(R.id.text_piace);
				holder.oldPriceText = (TextView) convertView
						.findViewById(R.id.text_oldpiace);
				holder.titleText = (TextView) convertView.findViewById(R.id.text_title);
				holder.contentText = (TextView) convertView.findViewById(R.id.text_content);
				holder.numText = (TextView) convertView.findViewById(R.id.text_num);
				convertView.setTag(holder);
			} else {
				holder = (ItemViewHolder) convertView.getTag();
			}

			// Items are cast to AccountInfo, so the list must contain only that type.
			AccountInfo goods = (AccountInfo) items.get(position);
			String image = goods.getGoodsImgSrc();
			// An empty image URL shows the default picture; any other value is handed to
			// ImageLoaderHelper.
			if ("".equals(image)) {
				holder.image.setImageDrawable(getResources().getDrawable(
						R.drawable.default_pic));
			} else {
				// The image view is tagged with its row position before the load starts.
				holder.image.setTag(Integer.valueOf(position));
				ImageLoaderHelper.loadImage(holder.image, image);
			}
			// 按商品状态显示文字
			String states = goods.getOrderStatus();
			// Each item's own status code picks its label; "4" and "7" share one label, as in the
			// order-level status.
			if ("1".equals(states)) {
				holder.stateText.setText(getResources().getString(
						R.string.paying_str));
			}
			if ("2".equals(states)) {
				holder.stateText.setText(getResources().getString(
						R.string.sending_str));
			}
			if ("3".equals(states)) {
				holder.stateText.setText(getResources().getString(
						R.string.waiting_goods));
			}
			if ("4".equals(states) || "7".equals(states)) {
				holder.stateText.setText(getResources().getString(
						R.string.sell_service));
			}
			if ("5".equals(states)) {
				holder.stateText.setText(getResources().getString(
						R.string.cancel_strs));
			}

			// Quantity is shown with an "x" prefix, e.g. 2 becomes "x2".
			holder.numText.setText("x" + goods.getNum());
			holder.titleText.setText(goods.getGoodsTitle());
			holder.contentText.setText(goods.getFormatName());

			// An empty price is shown as "￥0.00" rather than a bare currency sign; the old price
			// below is handled the same way.
			String price = goods.getGoodsPrice();
			if ("".equals(price)) {
				price = "0.00";
			}
			holder.priceText.setText("￥" + price);

			String oldPrice = goods.getGoodsOldPrice();
			if ("".equals(oldPrice)) {
				oldPrice = "0.00";
			}
			// The old price is drawn with a strike-through by setting the text paint's flags.
			holder.oldPriceText.setText("￥" + oldPrice);
			// 原价画横线
			holder.oldPriceText.getPaint()
					.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			// Each row's status label gets its own listener built with this adapter.
			holder.stateText.setOnClickListener(new ExitGoodsClickListener(this));
			return convertView;
		}

	}

	/**
	 * Caches one row's child views so getView avoids repeated findViewById calls on recycled rows.
	 */
	class ItemViewHolder {
		RoundAngleImageView image;
		TextView stateText;
		TextView priceText;
		TextView oldPriceText;
		TextView titleText;
		TextView contentText;
		TextView numText;
	}

	@Override
	public void initViews() {
		// The layout must be set before any findViewById call below.
		setContentView(R.layout.activity_order_detail);
		homeImage = (ImageView) findViewById(R.id.iv_2homepage);
		// Reads the order under the key "orderditail"; the rest of the screen depends on this
		// value.
		order = (OrderDetail) getIntent().getSerializableExtra("orderditail");
		backImage = (ImageView) findViewById(R.id.image_back);
		statusText = (TextView) findViewById(R.id.tv_order_status);
		payAmountText = (TextView) findViewById(R.id.tv_order_pay);
		receiverText = (TextView) findViewById(R.id.tv_order_reciever);
		phoneText = (TextView) findViewById(R.id.tv_order_phone);
		addressText = (TextView) findViewById(R.id.tv_address);
		orderNumText = (TextView) findViewById(R.id.tv_order_num);
		totalMoneyText = (TextView) findViewById(R.id.text_allmoney);// 订单金额
		amountText = (TextView) findViewById(R.id.text_amount);// 实收金额
		orderTimeText = (TextView) findViewById(R.id.order_time);
		payTimeLayout = (LinearLayout) findViewById(R.id.linear_pay_time);
		payTimeText = (TextView) findViewById(R.id.tv_pay_time);
		sendTimeLayout = (LinearLayout) findViewById(R.id.linear_send_time);
		sendTimeText = (TextView) findViewById(R.id.tv_send_time);
		completeTimeLayout = (LinearLayout) findViewById(R.id.linear_complete_time);
		completeTimeText = (TextView) findViewById(R.id.tv_complete_time);
		deleteButton = (Button) findViewById(R.id.del_order);
		commentButton = (Button) findViewById(R.id.order_comment);
		payButton = (Button) findViewById(R.id.btn_pays);
		remindButton = (Button) findViewById(R.id.btn_remindsend);
		confirmShipButton = (Button) findViewById(R.id.btn_sureship);
		sendWayLayout = (LinearLayout) findViewById(R.id.linear_send_way);
		sendWayText = (TextView) findViewById(R.id.tv_send_way);
		payWayLayout = (LinearLayout) findViewById(R.id.linear_pay_way);
		payWayText = (TextView) findViewById(R.id.tv_pay_way);
		cancelButton = (Button) findViewById(R.id.cancel_order);
		remindNoticeButton = (Button) findViewById(R.id.remind_btn);
		logisticsButton = (Button) findViewById(R.id.logistics_btn);
		buyButton = (Button) findViewById(R.id.buy_btn);
		addressLayout = (RelativeLayout) findViewById(R.id.rela_address);
		orderListView = (NoScrollListView) findViewById(R.id.list_order);
		homeImage.setOnClickListener(this);
		backImage.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		commentButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		remindButton.setOnClickListener(this);
		confirmShipButton.setOnClickListener(this);
		logisticsButton.setOnClickListener(this);
		buyButton.setOnClickListener(this);
		// Called after all views are bound, because it reads and changes most of them.
		updateViewsByState();
		// 默认获取焦点，这里不让listView获取焦点
		orderListView.setFocusable(false); 
		// The pay button's listener is attached after the state update, which only changes
		// visibility, so taps still reach onClick.
		payButton.setOnClickListener( this);
	}




	@Override
	public void initData() {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1001 with RESULT_OK is handled: the result is passed on and the screen
		// closes; the comment screen's 1002 has no branch here.
		if (resultCode == RESULT_OK && requestCode == 1001) {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.image_back:
			finish();
					break;
		case R.id.iv_2homepage:
			showBackHomePopup(v);
			break;
		case R.id.cancel_order:
			// showCancelDialog creates cancelPopup, which is then shown at the bottom centre over
			// the root view R.id.main.
			showCancelDialog();
			cancelPopup.showAtLocation((View) findViewById(R.id.main),
					Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
			break;
		case R.id.logistics_btn:
			Intent intent = new Intent(OrderDetailActivity.this,
					ChecklogistActivity.class);
			// The logistics screen gets the courier code, order number, courier name and status
			// code.
			intent.putExtra("express_id", order.getExpressCode());
			intent.putExtra("order_hao", order.getOrderNo());
			intent.putExtra("express_name", order.getExpressName());
			intent.putExtra("state", order.getStatus());
			startActivity(intent);
					break;

		case R.id.btn_sureship:
			// The button stays unclickable until the task's onPostExecute, which blocks duplicate
			// confirmations.
			confirmShipButton.setClickable(false);
			new ConfirmReceiptTask(order.getId()).execute((Void) null);
					break;
		case R.id.btn_remindsend:
			remindButton.setClickable(false);
			// Reminders are sent with an empty message.
			new RemindSendTask(order.getId(), "").execute((Void) null);
					break;
		case R.id.btn_pays:
			// An empty pay amount is sent to the payment screen as "0.00".
			String price2 = order.getPayAmount();
			if ("".equals(price2)) {
				price2 = "0.00";
			}
			Intent intent3 = new Intent(OrderDetailActivity.this, PayCenterActivity.class);
			intent3.putExtra("orderno", order.getOrderNo());
			intent3.putExtra("paymoney", price2);
			startActivity(intent3);
			break;
		case R.id.order_comment:
			// Commenting and buying again both use only the first item of the goods list.
			AccountInfo goodsBean = order.getGoodsList().get(0);
			Intent intent1 = new Intent(OrderDetailActivity.this, CriticalGoodsActivity.class);
			intent1.putExtra("ID", goodsBean.getGoodsId());
			intent1.putExtra("image", goodsBean.getGoodsImgSrc());
			intent1.putExtra("title", goodsBean.getGoodsTitle());
			// Launched with request code 1002.
			startActivityForResult(intent1, 1002);
					break;
		case R.id.del_order:
			deleteButton.setClickable(false);
			new DeleteOrderTask(order.getId()).execute((Void) null);
					break;
		case R.id.buy_btn:
			Intent intent2 = new Intent(OrderDetailActivity.this, GoodsDetailActivity.class);
			AccountInfo goods = order.getGoodsList().get(0);
			intent2.putExtra("goodsID", goods.getGoodsId());
			startActivity(intent2);
					break;

		// 点击返回首页
		case R.id.tv_backtohome:
					// Dismisses the popup before leaving so it is not left attached to a finishing
					// activity.
					if (backHomePopup != null && backHomePopup.isShowing()) {
						backHomePopup.dismiss();
					}
					// After opening the main activity, its home tab is selected through the
					// reference held by BaseApplication, then this screen closes.
					openActivity(MainActivity.class);
					BaseApplication.mainActivity.selectHomeTab();
					finish();
					break;
			}
	}

	// 获取商店信息
	private class ShopInfoTask extends AsyncTask<Void, Void, String> {

		/**
		 * Posts to GetInfo with no parameters; it is started only for pickup orders.
		 */
		@Override
		protected String doInBackground(Void... params) {
			return HttpUtils.post(OrderDetailActivity.this,
					"http://www.shop.example/appservice.asmx/GetInfo");
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (HttpUtils.isRequestFailed(result)) {
				Toast.makeText(
						getApplicationContext(),
						getResources().getString(R.string.network_no_link),
						Toast.LENGTH_LONG).show();
			} else if ("01".equals(result)) {
				Toast.makeText(
						getApplicationContext(),
						getResources().getString(R.string.network_input_null),
						Toast.LENGTH_LONG).show();
			} else {
				try {
					JSONObject json = new JSONObject(result);
					String code = json.getString("code");
					// Only code "200" fills the views from the "data" object; other codes, a
					// missing key or bad JSON leave them unchanged with no message.
					if ("200".equals(code)) {
						JSONObject data = json.getJSONObject("data");
						// The receiver, phone and address views are reused to show the shop's
						// name, phone and address.
						receiverText.setText(String.format(getResources()
								.getString(R.string.shop_name),
								data.getString("shopname")));
						phoneText.setText(getResources().getString(
								R.string.content_phone)
								+ data.getString("shoptel"));
						addressText.setText(data.getString("shopaddress"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

	}

}
