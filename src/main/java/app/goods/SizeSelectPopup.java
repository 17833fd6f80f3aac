/*
 * Bottom popup where the user picks one value per spec category and a quantity, then confirms to
 * go to the order or to load goods data. selectedIndexes holds the chosen value index for each
 * category; the adapters read it to highlight choices, and getSelectedSkuIds and
 * getSelectedSpecLabels turn it into ids and labels. Picking a value starts a background SKU fetch
 * that publishes skuInfo and posts price and stock back to the main thread. The popup view is
 * built lazily on the first show and reused afterwards; show dims the window and dismissal
 * restores it.
 */
package app.goods;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.activity.GoodsDetailActivity;
import cn.melvirio.jewelrystore.utils.ImageLoaderHelper;
import cn.melvirio.jewelrystore.utils.ThreadUtils;
import cn.melvirio.jewelrystore.utils.ToastUtils;
import cn.melvirio.jewelrystore.widgt.NoScrollListView;

import app.bean.GoodsDetailInfo.SkuFormat;
import app.bean.GoodsDetailInfo.SkuValue;
import app.bean.ItemInfo;
import app.goodsdetail.GoodsDetailPage;

import java.util.List;

public class SizeSelectPopup {

	/**
	 * Null until the first show builds it; show relies on that null check to inflate the layout
	 * only once.
	 */
	private PopupWindow popupWindow;
	private EditText countEdit;
	TextView priceText;
	TextView stockText;
	GoodsDetailActivity activity;
	GoodsDetailPage detailPage;
	TextView priceView;
	private QuantityClickListener clickListener;
	/**
	 * One adapter per spec category, indexed like skuFormats. A slot stays null until
	 * CategoryAdapter renders that category's row.
	 */
	public SpecAdapter[] specAdapters;
	public boolean confirmed;

	// 后台线程填好后整体发布
	volatile ItemInfo skuInfo;
	CategoryAdapter categoryAdapter;
	// 当前选中的规格下标
	int[] selectedIndexes;

	/**
	 * Receives the fetched price on the main thread, delivered by CallbackNotifier after a 200
	 * response.
	 */
	public interface PriceCallback {
		void onPriceLoaded(String price);
	}

	public SizeSelectPopup(Context context, GoodsDetailPage goodsDetailPage, TextView priceView) {
		// The context must be a GoodsDetailActivity; any other context throws ClassCastException
		// here.
		this.activity = (GoodsDetailActivity) context;
		this.detailPage = goodsDetailPage;
		this.priceView = priceView;
		// The field has no initializer, so during construction this check always allocates one
		// slot per category.
		if (specAdapters == null) {
			specAdapters = new SpecAdapter[goodsDetailPage.goodsInfo.skuFormats.size()];
		}

		// Every category starts on its first value. Each category's value list must therefore be
		// non-empty, because the id and label builders read index 0 until the user picks something
		// else.
		selectedIndexes = new int[goodsDetailPage.goodsInfo.skuFormats.size()];
		for (int i = 0; i < selectedIndexes.length; i++) {
			selectedIndexes[i] = 0;
		}
	}

	// 创建带样式的规格TextView
	private TextView createSpecView(String text) {
		// Starts with the grey background; SpecAdapter then sets the pink or grey background per
		// item to mark the selection. The vertical padding is 6dp converted to pixels.
		TextView textView = new TextView(activity);
		textView.setBackgroundResource(R.drawable.price_grey);
		textView.setText(text);
		textView.setTextColor(Color.rgb(141, 141, 141));
		textView.setPadding(0, ToastUtils.dip2px(activity, 6.0F), 0, ToastUtils.dip2px(activity, 6.0F));
		textView.setGravity(Gravity.CENTER);
		return textView;
	}

	/**
	 * 设置窗口透明度
	 *
	 * @param alpha 透明度值 (0.0-1.0)
	 */
	void setWindowAlpha(float alpha) {
		// 获取窗口属性对象
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		// 1.0 is fully opaque. show passes 0.7 to dim the activity behind the popup, and dismissal
		// passes 1.0 to restore it.
		lp.alpha = alpha;
		// 应用新的窗口属性
		activity.getWindow().setAttributes(lp);
	}

	/**
	 * Builds the popup once. It inflates the layout, caches the price, stock and count views that
	 * show and the click listener read later, and wires all four buttons to one shared listener
	 * that dispatches by view id.
	 */
	private void showSizePopup(int mode) {
		// 1、初始化控件
		View v = View.inflate(activity, R.layout.popupwin_check_size, null);
		TextView sub = (TextView) v.findViewById(R.id.tv_jian);
		TextView add = (TextView) v.findViewById(R.id.tv_jia);
		priceText = (TextView) v.findViewById(R.id.tv_jewelry_price);
		stockText = (TextView) v.findViewById(R.id.tv_least_count);
		countEdit = (EditText) v.findViewById(R.id.et_goods_count);
		// 2、创建pop

		popupWindow = ToastUtils.createPopupWindow(v);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// Restores opacity on any dismissal, not only on those made through dismissPopup.
		popupWindow.setOnDismissListener(new PopupDismissListener(this));
		ImageView ivImg = (ImageView) v.findViewById(R.id.goods_desc_image);
		// Only the first image is loaded, and only when the image list is non-empty.
		if (detailPage.goodsInfo.images.size() > 0) {
            ImageLoaderHelper.loadImage(ivImg, (String) detailPage.goodsInfo.images.get(0));
		}

		ImageView iv_close_pop = (ImageView) v.findViewById(R.id.iv_close_pop);
		TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure_ornot);

		clickListener = new QuantityClickListener(mode);
		tv_sure.setOnClickListener(clickListener);
		iv_close_pop.setOnClickListener(clickListener);
		add.setOnClickListener(clickListener);
		sub.setOnClickListener(clickListener);

		// 规格选择
		NoScrollListView category = (NoScrollListView) v.findViewById(R.id.category_list);
		// Each rendered row creates its own SpecAdapter and stores it in specAdapters.
		categoryAdapter = new CategoryAdapter(detailPage.goodsInfo.skuFormats);
		category.setAdapter(categoryAdapter);

		// The popup takes 90% of the screen height; for example, a 1920 px screen gives 1728 px.
		popupWindow.setHeight((int) (ToastUtils.getScreenHeight(activity) * 0.9));
	}

	// 关闭窗口并恢复透明度
	private void dismissPopup(PopupWindow popupWindow) {
		// The guard lets close and confirm call this even when the popup is already closed.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			// 关闭时恢复窗口透明度
			setWindowAlpha(1.0F);
		}
	}

	// 类别列表适配器
	class CategoryAdapter extends BaseAdapter {
		private List items;

		public CategoryAdapter(List items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			return items == null ? 0 : items.size();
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
			// A fresh row is inflated on every call, so each call also replaces that category's
			// SpecAdapter in specAdapters. SpecItemClickListener notifies whichever adapter is
			// stored there at click time.
			View view = View.inflate(activity, R.layout.listitem_select_sizepop, null);
			CategoryHolder holder = new CategoryHolder();
			holder.titleView = (TextView) view.findViewById(R.id.tv_category_name);
			holder.titleView.setText(((SkuFormat) items.get(position)).name);
			holder.specGrid = (GridView) view.findViewById(R.id.gv_item_category);
			holder.bindItemClick(position);
			SpecAdapter adapter = new SpecAdapter(((SkuFormat) items.get(position)).values, position);
			holder.specGrid.setAdapter(adapter);
			specAdapters[position] = adapter;
			return view;
		}

		class CategoryHolder {
			public TextView titleView;
			public GridView specGrid;

			public void bindItemClick(int pos) {
				// pos is the category index, so a tap in this grid records the tapped value in
				// selectedIndexes[pos].
				specGrid.setOnItemClickListener(new SpecItemClickListener(SizeSelectPopup.this, pos));
			}
		}
	}

	// 规格列表适配器
	class SpecAdapter extends BaseAdapter {
		private List items;
		private int categoryIndex; // 所属类别索引

		public SpecAdapter(List items, int categoryIndex) {
			this.items = items;
			this.categoryIndex = categoryIndex;
		}

		public List getItems() {
			return items;
		}

		public void setItems(List items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			return items == null ? 0 : items.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// 创建样式统一的规格View
			TextView textView = createSpecView(((SkuValue) getItems().get(position)).value);

			// 设置选中状态样式
			if (selectedIndexes[categoryIndex] == position) {
				textView.setBackgroundResource(R.drawable.rect_transparent_s_pink);
			} else {
				textView.setBackgroundResource(R.drawable.price_grey);
			}

			return textView;
		}
	}

	/**
	 * 获取当前选择的商品规格字符<br>
	 * 格式：key:value <br>
	 * key:type,色号等类型描述符<br>
	 * value:当前可选商品规格(白色，红色等)
	 */
	final String getSelectedSpecLabels() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < detailPage.goodsInfo.skuFormats.size(); i++) {
			// Example: categories Color and Size with selected values Red and 10 give
			// "Color:Red,Size:10".
			sb.append(((SkuFormat) detailPage.goodsInfo.skuFormats.get(i)).name + ":" + ((SkuValue) ((SkuFormat) detailPage.goodsInfo.skuFormats.get(i)).values.get(selectedIndexes[i])).value);
			// No separator after the last category; with no categories the result is an empty
			// string.
			if (i != detailPage.goodsInfo.skuFormats.size() - 1) {
				sb.append(",");
			}
		}
		return sb.toString();
	}

	/**
	 * 获取当前选择的商品属性id，以逗号分隔
	 */
	final String getSelectedSkuIds() {
		// Allocated here if missing, so that the separator check below can read its length.
		if (specAdapters == null) {
			specAdapters = new SpecAdapter[detailPage.goodsInfo.skuFormats.size()];
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < detailPage.goodsInfo.skuFormats.size(); i++) {
			int index = selectedIndexes[i];
			sb.append(((SkuValue) ((SkuFormat) detailPage.goodsInfo.skuFormats.get(i)).values.get(index)).id);
			// Example: two categories whose selected values have ids 12 and 30 give "12,30".
			if (i != specAdapters.length - 1) {
				sb.append(",");
			}
		}
		return sb.toString();
	}

	// 获取当前规格的价格和库存
	public void fetchSkuInfo() {
		// The request runs off the main thread; its results reach the views through
		// updatePriceAndStock.
		ThreadUtils.startThread(new SkuInfoFetcher(this));

	}

	public void show(View parent, int mode) {
		// Without goods info there is nothing to build the popup from, so a toast is shown
		// instead.
		if (detailPage.goodsInfo == null) {
			ToastUtils.showToast(activity, "请检查网络");
			return;
		}
		if (popupWindow == null) {
			showSizePopup(mode);
		}
		// The mode passed to the latest show decides what confirm does.
		clickListener.mode = mode;
		// Reads the page's goods info price, which PriceStockUpdater overwrites after each
		// successful fetch.
		priceText.setText("￥" + detailPage.goodsInfo.info.price);

		// Stock is written only after a fetch has published skuInfo; otherwise the label keeps
		// what it showed before.
		if (skuInfo != null) {
			stockText.setText("库存" + skuInfo.stock + "件");
		}
		popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		setWindowAlpha(0.7F);
	}

	protected void updatePriceAndStock(String price, String stock) {
		// Called from the fetch thread; the view updates are posted to the main thread because
		// Android views must be touched there.
		ThreadUtils.postToMainThread(new PriceStockUpdater(this, price, stock));
	}

	// 获取当前规格的价格和库存，并通过回调返回价格
	public void fetchSkuInfoWithCallback(final PriceCallback callback) {
		// Same request as fetchSkuInfo, but on success the price goes to the callback and the
		// selection goes to the activity, not to the popup views.
		ThreadUtils.startThread(new SkuInfoCallbackFetcher(this, callback));

	}

	/**
	 * 数量按钮点击监听
	 */
	private class QuantityClickListener implements View.OnClickListener {
		/**
		 * 2 sends confirm straight to the order, 1 loads goods data; show replaces this value on
		 * every call.
		 */
		public int mode;

		public QuantityClickListener(int mode) {
			this.mode = mode;
		}

		@Override
		public void onClick(View view) {
			String quantityStr = countEdit.getText().toString().trim();
			// A blank count is treated as 1 and written back to the field before any button is
			// handled.
			if (TextUtils.isEmpty(quantityStr)) {
				quantityStr = "1";
				countEdit.setText(quantityStr);
			}
			int quantity = Integer.parseInt(quantityStr);
			// Only the field is reset; quantity keeps its value. For example, 0 followed by plus
			// gives 1, and minus clamps to 1.
			if (quantity <= 0) {
				countEdit.setText("1");
			}
			switch (view.getId()) {
			case R.id.iv_close_pop:
				dismissPopup(popupWindow);
				countEdit.setText("1");
				break;
			case R.id.tv_jia:
				quantity = quantity + 1;
				// With a fetched SKU, the upper bound is its stock: with stock 5 and count 5, plus
				// stays at 5 and shows a toast. Without a fetched SKU, the cap is 99.
				if (skuInfo != null) {
					int count = Integer.parseInt(skuInfo.stock);
					if (quantity > count) {
						quantity = count;
						ToastUtils.showToast(activity, "不能超过库存数量");
					}
				} else if (quantity > 99) {
					quantity = 99;
				}
				countEdit.setText(quantity + "");
				break;
			case R.id.tv_jian:
				quantity = quantity - 1;
				quantity = quantity < 1 ? 1 : quantity;
				countEdit.setText(quantity + "");
				break;
			case R.id.tv_sure_ornot:
				// 选中的规格没有商品时不能购买
				if (skuInfo == null && "True".equals(detailPage.goodsInfo.info.isSku)) {
					ToastUtils.showToast(activity, "无该型号商品");
					break;
				}
				// The activity fields are set before the mode-specific step, so both paths see the
				// current selection, price and quantity.
				confirmed = true;
				dismissPopup(popupWindow);
				activity.formatId = getSelectedSkuIds();
				activity.desc = getSelectedSpecLabels();
				if (skuInfo != null) {
					activity.number = skuInfo.stock;
				}

				// Takes the goods info price, which holds the fetched SKU price once
				// PriceStockUpdater has run.
				activity.price = detailPage.goodsInfo.info.price;
				String quantityText = countEdit.getText().toString().trim();
				if (TextUtils.isEmpty(quantityText)) {
					quantityText = "1";
				}
				activity.quantity = quantityText;
				if (mode == 2) {
					activity.formatId = getSelectedSkuIds();
					activity.desc = getSelectedSpecLabels();
					activity.goToOrder();
				} else if (mode == 1) {

					activity.formatId = getSelectedSkuIds();
					// For SKU goods, mode 1 additionally requires non-empty sku ids before loading
					// data.
					if (detailPage.goodsInfo.info.isSku.equals("True") && TextUtils.isEmpty(activity.formatId)) {
						ToastUtils.showToast(activity, "请选择商品规格");
					} else {
						activity.loadGoodsData();
					}

				}
				break;
			default:
				break;
			}
		}
	}
}
