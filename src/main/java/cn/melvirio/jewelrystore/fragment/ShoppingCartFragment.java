/*
 * Shopping cart screen: createView inflates the layout, and initViews wires the views, the lists,
 * the CartAdapter and its three callbacks. Each onResume for a userId other than "0" clears
 * cartItems and starts CartListLoader on a worker thread, which reports back through the
 * CartMessageHandler held in handler. Deletes run as CartDeleteTask and count edits as
 * CartEditTask. The adapter's check, count and recalc callbacks and the check-all box all
 * recompute totalPrice by walking cartItems, so the selection, counts and prices held there drive
 * both the total text and the pay count. Checkout hands the selected items over through
 * BaseApplication.getActivityList().
 */
package cn.melvirio.jewelrystore.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvirio.jewelrystore.MainActivity;
import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.activity.BaseActivity;
import cn.melvirio.jewelrystore.activity.Sure2OrderActivity;
import cn.melvirio.jewelrystore.adapter.CartAdapter;
import cn.melvirio.jewelrystore.adapter.CartAdapter.CheckChangeCallback;
import cn.melvirio.jewelrystore.adapter.CartAdapter.CountIncreaseCallback;
import cn.melvirio.jewelrystore.adapter.CartAdapter.RecalcCallback;
import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.HttpUtils;
import cn.melvirio.jewelrystore.utils.Md5Utils;
import cn.melvirio.jewelrystore.utils.ThreadUtils;
import cn.melvirio.jewelrystore.utils.ToastUtils;

import app.bean.ShoppingCartItem;
import app.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingCartFragment extends BaseFragment implements View.OnClickListener, CountIncreaseCallback, CheckChangeCallback, RecalcCallback {
	public static final int MSG_NONE = 0;
	public static final int MSG_1 = 1;
	public static final int MSG_11 = 11;
	public static final int MSG_12 = 12;
	public static final int MSG_DELETED = 13;
	public static final int MSG_ALL_DELETED = 14;
	public static final int MSG_LIST_LOADED = 15;// 请求购物车列表成功
	public static final int MSG_LIST_FAILED = 16;// 请求购物车列表失败
	public static final int MSG_99 = 99;
	private View rootView;// 根view
	private LinearLayout totalLayout;// 显示合计和结算的根布局
	private RelativeLayout noDataLayout;// 无数据显示的根布局
	private RelativeLayout noLoginLayout;// 未登录显示的根布局
	private ListView listView;// 显示购物项的ListView
	private TextView deleteText;// 删除文本
	CheckBox checkAllBox;// 全选多选框
	TextView totalText;// 显示合计价钱的文本
	TextView payText;// 结算的文本
	private TextView goShopText;// 去购物的文本
	private TextView loginText;// 去登录的文本
	/**
	 * Shared with CartListLoader, which appends parsed items from its worker thread, and with
	 * CartAdapter, which is built on this same list object.
	 */
	List cartItems;// 购物项数据源
	CartAdapter cartAdapter;// 购物的车数据适配器
	/**
	 * Rebuilt from zero by every total update and shown as totalPrice + "", so a float such as
	 * 28.0 appears as "28.0".
	 */
	float totalPrice = 0.0f;// 总共的价钱
	int checkedCount = 0;// 选中条目的个数
	/**
	 * Rebuilt on each delete tap as comma-separated ids, for example "7,9".
	 */
	StringBuffer selectedIds;// 选中删除项目的id
	List selectedItems;// 选中删除项目的对象
	LoadingDialog loadingDialog;// 加载对话框
	/**
	 * A CartMessageHandler created in initViews; CartListLoader sends its result codes here.
	 */
	Handler handler;

	private void initViews() {
		handler = new CartMessageHandler(this);
		deleteText = (TextView) rootView.findViewById(R.id.tv_delete);
		checkAllBox = (CheckBox) rootView.findViewById(R.id.cb_check_all);
		listView = (ListView) rootView.findViewById(R.id.lv_item_shappingcart);
		totalText = (TextView) rootView.findViewById(R.id.tv_total);
		totalText.setText(R.string.init_newprice);
		payText = (TextView) rootView.findViewById(R.id.tv_sure_to_pay);
		payText.setText(R.string.shoppingcart_init_cout);
		totalLayout = (LinearLayout) rootView.findViewById(R.id.ll_total);
		noDataLayout = (RelativeLayout) rootView.findViewById(R.id.rl_nodata);
		goShopText = (TextView) rootView.findViewById(R.id.tv_goShop);
		noLoginLayout = (RelativeLayout) rootView.findViewById(R.id.rl_nologin);
		loginText = (TextView) rootView.findViewById(R.id.rv_onclick_login);

		cartItems = new ArrayList();
		selectedIds = new StringBuffer();
		selectedItems = new ArrayList();
		loadingDialog = new LoadingDialog(mContext);
		// Not cancelable, so the user cannot close it while a load or delete is running;
		// CartListLoader dismisses it after its request returns.
		loadingDialog.setCancelable(false);

		// A userId of "0" shows the login layout; the adapter and listeners below are still set
		// up, so the fields they use are non-null either way.
		if ("0".equals(BaseApplication.userId)) {
			showLoginView();
		}
		// The adapter receives cartItems itself, so additions to that list appear once the adapter
		// is notified.
		cartAdapter = new CartAdapter(mContext, cartItems, R.layout.iemt_shoppingcart);
		listView.setAdapter(cartAdapter);

		listView.setOnItemClickListener(new CartItemClickListener(this));
		checkAllBox.setOnClickListener(this);
		deleteText.setOnClickListener(this);
		cartAdapter.setCheckCallback(this);// 点击选框的回调
		cartAdapter.setCountCallback(this);
		cartAdapter.setRecalcCallback(this);
		goShopText.setOnClickListener(this);
		payText.setOnClickListener(this);
	}

	@Override
	public void onResume() {
		// Reloading happens only for a userId other than "0"; for "0" the views stay as initViews
		// left them.
		if (!"0".equals(BaseApplication.userId)) {
			if (!cartItems.isEmpty()) {
				// Cleared first because CartListLoader appends; without this, each return to the
				// screen would list the cart twice.
				cartItems.clear();
			}
			totalText.setText(R.string.init_newprice);
			payText.setText(R.string.shoppingcart_init_cout);
			loadCart(BaseApplication.userId);
			// The check-all box is reset along with the total and pay texts above.
			checkAllBox.setChecked(false);
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public View createView(LayoutInflater inflater) {
		rootView = inflater.inflate(R.layout.fragment_shoppingcart, null);
		initViews();
		return rootView;
	}

	/**
	 * 条目被选中更新text
	 */
	@Override
	public void onCheckChange(int position) {
		// Walks every item regardless of position, rebuilding totalPrice and checkedCount from
		// zero, and treats an empty count or price as 0. Example: selected items at 12.50 × 2 and
		// 3.00 × 1 give totalPrice 28.0 and checkedCount 2.
		String cout = mContext.getResources().getString(R.string.shoppingcart_cout);
		String sum = mContext.getResources().getString(R.string.newprice);
		totalPrice = 0;
		checkedCount = 0;
		for (int i = 0; i < cartItems.size(); i++) {
			ShoppingCartItem item = (ShoppingCartItem) cartItems.get(i);
			if (item.getSelected()) {
				String cout_number = item.getDisplayCount();
				String total = item.getNewPrice();

				if ("".equals(cout_number)) {
					cout_number = "0";
				}
				if ("".equals(total)) {
					total = "0";
				}
				totalPrice += Float.parseFloat(cout_number) * Float.parseFloat(total);
				checkedCount++;
			} else {
				// Any unselected item clears the check-all box, and the check below sets it again
				// only when every item is selected; with an empty cart, 0 equals size 0, so the
				// box ends up checked.
				checkAllBox.setChecked(false);
			}
		}
		if (checkedCount == cartItems.size()) {
			checkAllBox.setChecked(true);
		}
		// cout and sum are format patterns from resources: cout takes the selected count, and sum
		// takes the total as text.
		payText.setText(String.format(cout, checkedCount));

		totalText.setText(String.format(sum, totalPrice + ""));
	}

	/**
	 * 数量变化后更新合计文本
	 */
	@Override
	public void onCountIncrease(int position) {
		String sum = mContext.getResources().getString(R.string.newprice);
		// Only the total is refreshed here; checkedCount and the pay text stay as they were.
		totalPrice = 0;
		((ShoppingCartItem) cartItems.get(position)).setEnabled(true);

		for (int i = 0; i < cartItems.size(); i++) {
			ShoppingCartItem item = (ShoppingCartItem) cartItems.get(i);
			if (item.getSelected()) {
				// There is no empty-string check here; the parse depends on CartListLoader having
				// replaced empty prices with "0.00" and on the count being numeric.
				float num = Float.parseFloat(item.getDisplayCount());
				totalPrice += Float.parseFloat(item.getNewPrice()) * num;
			}
		}
		totalText.setText(String.format(sum, totalPrice + ""));
	}

	/**
	 * 提交修改后的数量并更新text
	 */
	@Override
	public void onRecalc(int position) {
		String sum = mContext.getResources().getString(R.string.newprice);
		ShoppingCartItem item = (ShoppingCartItem) cartItems.get(position);
		// The new count goes to the server first, on its own thread through CartEditTask and
		// without the loading dialog; the local total is then recomputed from the item's current
		// count.
		editCartCount(item.getId(), item.getDisplayCount(), BaseApplication.userId);
		item.setEnabled(true);
		totalPrice = 0;
		boolean selected = item.getSelected();
		// Only a selected item contributes to the total, so the text is rewritten only in that
		// case.
		if (selected) {
			for (int i = 0; i < cartItems.size(); i++) {
				ShoppingCartItem item2 = (ShoppingCartItem) cartItems.get(i);
				if (item2.getSelected()) {
					float num = Float.parseFloat(item2.getDisplayCount());
					totalPrice += Float.parseFloat(item2.getNewPrice()) * num;
				}
			}
			totalText.setText(String.format(sum, totalPrice + ""));
		}
	}

	/**
	 * 加载购物车列表
	 * 
	 * @param userId
	 */
	private void loadCart(String userId) {
		// Shown on the calling thread before the worker starts; CartListLoader dismisses it once
		// its request returns.
		loadingDialog.show();
		ThreadUtils.startThread(new CartListLoader(this, userId));

	}

	/**
	 * 删除购物车条目
	 * 
	 * @param cartItemIds
	 */
	private void deleteCart(String cartItemIds) {
		loadingDialog.show();
		// The dialog is shown first; CartDeleteTask receives the comma-joined ids built in
		// onClick.
		ThreadUtils.startThread(new CartDeleteTask(this, cartItemIds));
	}

	/**
	 * 修改购物车数量
	 * 
	 * @param cartItemId
	 */
	private void editCartCount(String cartItemId, String num, String userId) {

		ThreadUtils.startThread(new CartEditTask(this, userId, cartItemId, num));
	}

	/**
	 * 若购物车为空
	 */
	final void showEmptyView() {
		// 隐藏掉未登录置Gone
		noLoginLayout.setVisibility(View.GONE);
		deleteText.setVisibility(View.GONE);
		// INVISIBLE rather than GONE keeps the check-all box's space in the layout, unlike the
		// other hidden views.
		checkAllBox.setVisibility(View.INVISIBLE);
		listView.setVisibility(View.GONE);
		totalLayout.setVisibility(View.GONE);
		noDataLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 若购物车不为空
	 */
	final void showCartView() {
		noLoginLayout.setVisibility(View.GONE);
		deleteText.setVisibility(View.VISIBLE);
		checkAllBox.setVisibility(View.VISIBLE);
		listView.setVisibility(View.VISIBLE);
		totalLayout.setVisibility(View.VISIBLE);
		noDataLayout.setVisibility(View.GONE);
	}

	/**
	 * 未登录
	 */
	private void showLoginView() {
		checkAllBox.setVisibility(View.INVISIBLE);
		deleteText.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		totalLayout.setVisibility(View.GONE);
		noLoginLayout.setVisibility(View.VISIBLE);
		noDataLayout.setVisibility(View.GONE);
		// The login click listener is attached again each time this view is shown.
		loginText.setOnClickListener(new CartLoginClickListener(this));
	}

	/**
	 * 监听事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_delete:
			// selectedIds and selectedItems are rebuilt from scratch on each tap, from the current
			// selection.
			if (selectedIds.length() != 0) {
				selectedIds.delete(0, selectedIds.length());
			}
			selectedItems.clear();
			for (int i = 0; i < cartItems.size(); i++) {
				if (((ShoppingCartItem) cartItems.get(i)).getSelected()) {
					selectedIds.append(((ShoppingCartItem) cartItems.get(i)).getId() + ",");
					selectedItems.add(cartItems.get(i));
				}
			}
			if (selectedIds.length() == 0) {
				ToastUtils.showToast(mContext, "请选择要删除的选项！");
			} else {
				// Drops the trailing comma in place: for ids 7 and 9 the buffer goes from "7,9,"
				// to "7,9", and selectedIds keeps that trimmed value.
				deleteCart(selectedIds.deleteCharAt(selectedIds.length() - 1).toString());
			}

			break;
		case R.id.cb_check_all:
			String cout = mContext.getResources().getString(R.string.shoppingcart_cout);
			String sum = mContext.getResources().getString(R.string.newprice);

			// A CheckBox has already toggled when onClick runs, so isChecked gives the new state.
			CheckBox checkAll = (CheckBox) v;
			if (checkAll.isChecked()) {

				totalPrice = 0;
				for (int i = 0; i < cartItems.size(); i++) {
					ShoppingCartItem shoppingCartItem = (ShoppingCartItem) cartItems.get(i);
					// The total covers every item, since all of them are about to be selected; an
					// item with an empty price is skipped.
					if (!"".equals(shoppingCartItem.getNewPrice())) {
						totalPrice += Float.parseFloat(shoppingCartItem.getNewPrice()) * Float.parseFloat(shoppingCartItem.getDisplayCount());
					}
				}
				totalText.setText(String.format(sum, totalPrice + ""));

				checkedCount = cartItems.size();
				payText.setText(String.format(cout, checkedCount));

				// The item models are marked first, and then the adapter is told to check every
				// row.
				for (int i = 0; i < cartItems.size(); i++) {
					((ShoppingCartItem) cartItems.get(i)).setSelected(true);
				}
				cartAdapter.checkAll();
			} else {
				totalPrice = 0;
				totalText.setText(String.format(sum, totalPrice + ""));

				checkedCount = 0;
				payText.setText(String.format(cout, checkedCount));
				payText.setText(String.format(cout, 0));

				for (int i = 0; i < cartItems.size(); i++) {
					((ShoppingCartItem) cartItems.get(i)).setSelected(false);
				}
				cartAdapter.uncheckAll();
			}
			break;
		case R.id.tv_sure_to_pay:

			// The list from getActivityList is cleared and refilled with the selected
			// ShoppingCartItem objects, so it holds exactly the current selection when
			// Sure2OrderActivity starts.
			List activityList = BaseApplication.getActivityList();
			if (!activityList.isEmpty()) {
				activityList.clear();
			}

			for (int i = 0; i < cartItems.size(); i++) {
				if (((ShoppingCartItem) cartItems.get(i)).getSelected()) {
					activityList.add(cartItems.get(i));
				}
			}

			// With nothing selected, a toast is shown and there is no navigation.
			if (activityList.isEmpty()) {
				ToastUtils.showToast(mContext, "请选择结算的商品！");
			} else {
				Intent intent = new Intent(mContext, Sure2OrderActivity.class);
				mContext.startActivity(intent);
				((BaseActivity) mContext).overridePendingTransition(R.anim.top_in, R.anim.station);
			}

			break;
		case R.id.tv_goShop:
			((MainActivity) mContext).selectHomeTab();
			break;

		default:
			break;
		}
	}

	/**
	 * 购物车列表
	 * */
	private class CartListTask extends AsyncTask {
		private String userId;

		public CartListTask(String userId) {
			this.userId = userId;
		}

		/**
		 * Posts the same token and uID pair as CartListLoader, but through HttpUtils with
		 * getActivity() as the context.
		 */
		protected String fetchCartList(Void... params) {
			BasicNameValuePair valuePair = new BasicNameValuePair("token", Md5Utils.md5(userId));
			BasicNameValuePair valuePair2 = new BasicNameValuePair("uID", userId);
			String url = "http://www.app-backend.example/appservice.asmx/CartList";
			return HttpUtils.post(getActivity(), url, valuePair, valuePair2);
		}

		/**
		 * Called from onPostExecute, so it runs on the UI thread and can add to cartItems and
		 * notify cartAdapter directly. Unlike CartListLoader, it reads size_name and color_name,
		 * keeps empty prices as they are, and sends no handler message.
		 */
		protected void parseCartList(String result) {
			super.onPostExecute(result);
			try {
				JSONObject jsonObject = new JSONObject(result);
				if ("200".equals(jsonObject.getString("code"))) {
					JSONArray obtain = jsonObject.getJSONArray("data");
					for (int i = 0; i < obtain.length(); i++) {
						JSONObject propertyObject = obtain.getJSONObject(i);
						ShoppingCartItem cartItem = new ShoppingCartItem();
						cartItem.setId(propertyObject.getString("id"));
						cartItem.setImgSrc(propertyObject.getString("img_src"));
						cartItem.setName(propertyObject.getString("name"));
						cartItem.setSizeName(propertyObject.getString("size_name"));
						cartItem.setColour(propertyObject.getString("color_name"));
						cartItem.setNewPrice(propertyObject.getString("price"));
						cartItem.setOldPrice(propertyObject.getString("old_price"));
						cartItem.setDisplayCount(propertyObject.getString("num"));
						cartItems.add(cartItem);
					}
					cartAdapter.notifyDataSetChanged();
				}
			} catch (JSONException e) {
				ToastUtils.showToast(mContext, "网络连接失败，请检查网络！");
				System.out.println("=====网络异常=======");
				e.printStackTrace();
			}
		}

		@Override
		protected Object doInBackground(Object... params) {
			return fetchCartList((Void[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			parseCartList((String) result);
		}

	}
}
