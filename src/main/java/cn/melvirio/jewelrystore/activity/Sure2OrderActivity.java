/*
 * Confirms an order before it is submitted, either for one product passed in through the intent or
 * for cart items held in BaseApplication.activityList. initViews picks the case by whether goodId
 * is empty, then sets up the views. For cart items it builds the goods adapter at once; for one
 * product it loads the product details on a worker first. The user picks home delivery or store
 * pickup and may enter points to spend; commit then submits at once or first asks for the pay
 * password in a popup. Cart orders start OrderSubmitTask, single-product orders OrderPayTask, and
 * onResume starts the address and info loaders again each time.
 */
package cn.melvirio.jewelrystore.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.bean.ProductSummary;
import app.bean.ShoppingCartItem;
import app.shop.ProductDetail;
import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.mycenter.ShipAddressActivity;
import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.HttpUtils2;
import cn.melvirio.jewelrystore.utils.Md5Utils;
import cn.melvirio.jewelrystore.utils.ThreadUtils;
import cn.melvirio.jewelrystore.utils.ToastUtils;

import java.util.List;

public class Sure2OrderActivity extends BaseActivity {

	private ImageView backImage;
	private TextView homeTab;
	private TextView storeTab;
	private RelativeLayout addressLayout;
	TextView receiverText;
	TextView telText;
	TextView addressText;
	private ImageView arrowImage;
	ListView goodsListView;
	TextView moneyText;
	TextView goodsCountText;
	TextView totalMoneyText;
	private TextView commitButton;
	private TextView useIntegralView;
	EditText scoreInput;
	private RelativeLayout useScoreLayout;
	private View scoreLine;

	/**
	 * True means home delivery, which requires deliveryAddress; false means store pickup, which
	 * shows storeAddress and skips that check.
	 */
	boolean sendToHome = true;
	boolean useIntegral;

	private String storeId = "0";
	String desc;
	String price;
	String formatId;
	String goodId;
	String num;
	String integral;
	/**
	 * Falls back to "999" when the intent leaves it empty.
	 */
	String number;
	List cartGoods;
	List selectedGoods;
	/**
	 * Set only in initViews, when goodId is empty; it selects the cart path for totals, adapter
	 * and submission.
	 */
	boolean fromCart;
	ProductDetail replyParser;
	BaseAdapter goodsAdapter = null;
	/**
	 * Stays null until an address is loaded; a home-delivery submit with it null is refused with a
	 * toast.
	 */
	ProductSummary deliveryAddress;
	ProductSummary storeAddress;
	ProgressDialog progressDialog;
	
	/**
	 * What codes orderHandler gets to show and hide progressDialog.
	 */
	final int msgShowProgress = 0x100;
	final int msgHideProgress = 0x200;
	String couponAmount = "0";
	/**
	 * Points to spend, kept as the entered text; every commit first resets it to "0" or sets it to
	 * the entered score.
	 */
	String integralToUse = "0";
	/**
	 * Casts context to BaseActivity, so context must be one; 0.7 dims the window behind the pay
	 * popup and 1 restores it.
	 */
	void setWindowAlpha(float alpha) {
		WindowManager.LayoutParams params = ((BaseActivity) context).getWindow()
				.getAttributes();
		params.alpha = alpha;
		((BaseActivity) context).getWindow().setAttributes(params);
	}
	
	/**
	 * The popup is sized to the full screen and centred on the anchor's window. Cancel closes it
	 * through PopupDismissClickListener, pay hands the password field to
	 * PayPasswordConfirmListener, and any dismissal goes through PopupDismissListener.
	 */
	private void showPayPasswordPopup(View anchor) {
		View pwdView = View.inflate(context, R.layout.popup_pay_pwd, null);
		TextView cancelBtn = (TextView) pwdView.findViewById(R.id.btn_cancel);
		TextView payBtn = (TextView) pwdView.findViewById(R.id.btn_pay);
		PopupWindow passwordPopup = ToastUtils.createPopupWindow(pwdView);
		EditText pwdEdit = (EditText) pwdView.findViewById(R.id.et_pay_pwd);
		cancelBtn.setOnClickListener(new PopupDismissClickListener(this, passwordPopup));
		payBtn.setOnClickListener(new PayPasswordConfirmListener(this, pwdEdit, passwordPopup));
		passwordPopup.setOnDismissListener(new PopupDismissListener(this));
		passwordPopup.setWidth(ToastUtils.getScreenWidth(context));
		passwordPopup.setHeight(ToastUtils.getScreenHeight(context));
		passwordPopup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
		setWindowAlpha(0.7f);
	}
	
	/**
	 * Does nothing for a null or hidden popup; alpha is restored only when a showing popup is
	 * actually dismissed.
	 */
	void dismissPopup(PopupWindow popup) {
		if (popup != null && popup.isShowing()) {
			popup.dismiss();
			setWindowAlpha(1f);
		}
	}

	/**
	 * Bounds are set from the drawable's minimum size because setCompoundDrawables draws drawables
	 * at their existing bounds.
	 */
	private void setCheckedDrawable(TextView view, boolean checked) {
		Drawable checkedIcon;
		if (checked) {
			checkedIcon = getResources().getDrawable(R.drawable.icon_checked);
		} else {
			checkedIcon = getResources().getDrawable(R.drawable.icon_nocheck);
		}
		checkedIcon.setBounds(0, 0, checkedIcon.getMinimumWidth(),
				checkedIcon.getMinimumHeight());
		view.setCompoundDrawables(checkedIcon, null, null, null);
	}

	/**
	 * Any non-null response counts as success, without reading its content; a null one shows a
	 * failure toast and returns false. Synchronized on the activity, so concurrent calls send
	 * their edits one at a time.
	 */
	synchronized boolean cartEdit(String cartId, String quantity) {
		boolean success = false;
		String token = Md5Utils.md5(BaseApplication.userId);
		String url = String
				.format("http://www.shop-service.example/appservice.asmx/CartEdit?token=%s&uID=%s&id=%s&num=%s",
						token, BaseApplication.userId, cartId, quantity);
		String response = HttpUtils2.get(context, url);
		if (response == null) {
			ToastUtils.showToast(context, "生成订单失败");
		} else {
			success = true;
		}
		return success;
	}

	/**
	 * Home delivery with no address shows a toast and sends the hide-progress message; otherwise
	 * the cart order goes to OrderSubmitTask. Store pickup skips the address check.
	 */
	final void submitOrder() {
		if (sendToHome && deliveryAddress == null) {
			ToastUtils.showToast(context, "请先添加收货地址。");
			orderHandler.sendEmptyMessage(msgHideProgress);
			return;
		}
		ThreadUtils.startThread(new OrderSubmitTask(this));
	}

	/**
	 * Same address guard as submitOrder, but it starts OrderPayTask for the single-product order.
	 */
	final void submitStoreOrder() {
		if (sendToHome && deliveryAddress == null) {
			ToastUtils.showToast(context, "请先添加收货地址。");
			orderHandler.sendEmptyMessage(msgHideProgress);
			return;
		}
		ThreadUtils.startThread(new OrderPayTask(this));
	}

	/**
	 * Redraws the address block from sendToHome. Home delivery enables the address row and shows
	 * deliveryAddress or a prompt to add one. Pickup disables the row, hides its arrow and shows
	 * storeAddress or a not-available text.
	 */
	@SuppressWarnings("deprecation")
	private void updateDeliveryMode() {
		if (sendToHome) {
			setCheckedDrawable(homeTab, true);
			setCheckedDrawable(storeTab, false);
			arrowImage.setVisibility(View.VISIBLE);
			addressLayout.setEnabled(true);
			if (deliveryAddress == null) {
				receiverText.setText("请先添加收货地址");
				telText.setText("");
				addressText.setText("");
			} else {
				receiverText.setText("收货人：" + deliveryAddress.receiverName);
				telText.setText("联系电话：" + deliveryAddress.phone);
				addressText.setText("收获地址：" + deliveryAddress.address);
			}
		} else {
			setCheckedDrawable(homeTab, false);
			setCheckedDrawable(storeTab, true);
			arrowImage.setVisibility(View.INVISIBLE);
			addressLayout.setEnabled(false);
			if (storeAddress != null) {
				receiverText.setText("店铺名称：" + storeAddress.shopName);
				telText.setText("联系电话：" + storeAddress.shopTel);
				addressText.setText("店铺地址：" + storeAddress.shopAddress);
			} else {
				receiverText.setText("无法获取店铺地址");
				telText.setText("");
				addressText.setText("");
			}
		}
	}

	private void setupViews() {
		backImage = (ImageView) findViewById(R.id.image_back);
		homeTab = (TextView) findViewById(R.id.tv_sendto_home);
		storeTab = (TextView) findViewById(R.id.tv_getfrom_store);
		addressLayout = (RelativeLayout) findViewById(R.id.rl_select_info);
		receiverText = (TextView) findViewById(R.id.tv_reciver);
		telText = (TextView) findViewById(R.id.tv_tel);
		addressText = (TextView) findViewById(R.id.tv_add);
		arrowImage = (ImageView) findViewById(R.id.iv_you);
		goodsListView = (ListView) findViewById(R.id.lv_goods_list);
		moneyText = (TextView) findViewById(R.id.tv_money);
		goodsCountText = (TextView) findViewById(R.id.tv_goods_count);
		totalMoneyText = (TextView) findViewById(R.id.tv_total_money);
		commitButton = (TextView) findViewById(R.id.tv_orders_commit);
		// calculateTotal writes into the three total TextViews, so it runs only after they are
		// found and only for cart orders.
		if (fromCart) {
			calculateTotal();
		}
		useIntegralView = (TextView) findViewById(R.id.tv_use_integral);
		TextView integralText = (TextView) findViewById(R.id.tv_integral);
		scoreInput = (EditText) findViewById(R.id.et_input_score);
		useScoreLayout = (RelativeLayout) findViewById(R.id.rl_isuse_score);
		scoreLine = findViewById(R.id.line);
		// The stored points balance is read as text with "0.00" as default and is only displayed
		// here.
		integral = BaseApplication.preferences.getString("integral", "0.00");
		integralText.setText("当前账户积分：" + integral);
		backImage.setOnClickListener(this);
		useIntegralView.setOnClickListener(this);
		commitButton.setOnClickListener(this);
		homeTab.setOnClickListener(this);
		storeTab.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
		scoreInput.addTextChangedListener(new PayAmountWatcher(this));
		bindBackButton((ImageView) findViewById(R.id.image_back));
	}

	/**
	 * Sums quantity and quantity times price over the cart items. For example, 2 at 10.50 plus 1
	 * at 5 give a count of 3 and 26.00, written to both money fields. initViews first replaces any
	 * empty newPrice with "0" so it can be parsed.
	 */
	private void calculateTotal() {
		int count = 0;
		double money = 0;
		for (int i = 0; i < cartGoods.size(); i++) {
			ShoppingCartItem product = (ShoppingCartItem) cartGoods.get(i);
			int num = Integer.parseInt(product.displayCount);
			double price = Double.parseDouble(product.newPrice);
			money += num * price;
			count += num;
		}
		goodsCountText.setText("" + count);
		moneyText.setText(String.format("%.2f", money));
		totalMoneyText.setText(String.format("%.2f", money));
	}

	private void loadGoodsInfo() {
		ThreadUtils.startThread(new GoodsInfoLoadTask(this));
	}

	/**
	 * Created when the activity object is built, so it exists before initViews or any commit uses
	 * it.
	 */
	Handler orderHandler = new OrderHandler(this);

	/**
	 * The adapter is built on the calling thread from either the cart list or selectedGoods;
	 * attaching it is left to AdapterSetTask, posted to the main thread.
	 */
	@SuppressWarnings("unchecked")
	protected void setupAdapter(boolean fromCart) {
		goodsAdapter = new OrderGoodsAdapter(this, context,
				fromCart ? cartGoods : selectedGoods, fromCart);
		ThreadUtils.postToMainThread(new AdapterSetTask(this));
	}

	@Override
	public void initViews() {
		Intent orderIntent = getIntent();
		goodId = orderIntent.getStringExtra("goodId");
		formatId = orderIntent.getStringExtra("formatID");
		num = orderIntent.getStringExtra("num");
		price = orderIntent.getStringExtra("price");
		number = orderIntent.getStringExtra("number");
		desc = orderIntent.getStringExtra("desc");
		// Fills the "999" default described at the number field.
		if (TextUtils.isEmpty(number))
			number = "999";
		// An empty goodId marks a cart order; these fields must be set before setupViews, which
		// reads fromCart.
		if (TextUtils.isEmpty(goodId)) {
			fromCart = true;
			cartGoods = BaseApplication.activityList;
			// newPrice为空时设为0
			for (int i = 0; i < cartGoods.size(); i++) {
				if (TextUtils
						.isEmpty(((ShoppingCartItem) cartGoods.get(i)).newPrice))
					((ShoppingCartItem) cartGoods.get(i)).newPrice = "0";
			}
		}
		// The layout must be set before setupViews, whose findViewById calls look views up in it.
		setContentView(R.layout.activity_order_sure);
		setupViews();
		if (fromCart) {
			setupAdapter(true);
		} else {
			loadGoodsInfo();
		}
	}

	@Override
	public void initData() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.image_back:
			// Back clears the list from BaseApplication.getActivityList() before finishing.
			BaseApplication.getActivityList().clear();
			finish();
			break;
		case R.id.tv_sendto_home:
			sendToHome = true;
			updateDeliveryMode();
			break;
		case R.id.tv_getfrom_store:
			sendToHome = false;
			updateDeliveryMode();
			break;
		case R.id.rl_select_info:
			openActivity(ShipAddressActivity.class);
			break;
		case R.id.tv_use_integral:
			// Toggling clears the score input in both directions, so a hidden score is never
			// carried into a commit.
			useIntegral = !useIntegral;
			if (useIntegral) {
				setCheckedDrawable(useIntegralView, true);
				useScoreLayout.setVisibility(View.VISIBLE);
				scoreLine.setVisibility(View.VISIBLE);
				scoreInput.setText("");
			} else {
				scoreInput.setText("");
				setCheckedDrawable(useIntegralView, false);
				useScoreLayout.setVisibility(View.GONE);
				scoreLine.setVisibility(View.GONE);
			}
			break;
		case R.id.tv_orders_commit:
			String scoreText = scoreInput.getText().toString().trim();
			// An empty score counts as "0".
			if (TextUtils.isEmpty(scoreText)) {
				scoreText = "0";
			}
			float score = Float.parseFloat(scoreText);
			// Example: with points on and 50 typed, integralToUse becomes "50" and the password
			// popup opens instead of submitting. With points off or a score of 0, integralToUse is
			// "0" and the order is submitted at once.
			if (fromCart) {
				if (useIntegral) {
					if (score == 0f) {
						integralToUse = "0";
						submitOrder();
					} else {
						integralToUse = scoreText;
						showPayPasswordPopup(v);
					}
				} else {
					integralToUse = "0";
					submitOrder();
				}
			} else {
				if (useIntegral) {
					if (score == 0f) {
						integralToUse = "0";
						// Only the single-product path shows progress before submitting;
						// submitStoreOrder hides it again if the address is missing.
						orderHandler.sendEmptyMessage(msgShowProgress);
						submitStoreOrder();
					} else {
						integralToUse = scoreText;
						showPayPasswordPopup(v);
					}
				} else {
					integralToUse = "0";
					orderHandler.sendEmptyMessage(msgShowProgress);
					submitStoreOrder();
				}
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Starts AddressLoader and InfoLoader through ThreadUtils each time the activity resumes,
	 * including after returning from ShipAddressActivity.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		Runnable loader = new AddressLoader(this);
		ThreadUtils.startThread(loader);
		loader = new InfoLoader(this);
		ThreadUtils.startThread(loader);
	}
}
