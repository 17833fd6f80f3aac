/*
 * Main goods tab of the detail screen. createView casts the context to GoodsDetailActivity, shows
 * its loading dialog, finds the views, builds five stars and starts GoodsInfoLoadTask.
 * GoodsInfoUpdater later fills the views, enables the size selector, shows the images and builds
 * the recommendation grid. Purchase actions go through onActionClick, which opens the spec picker
 * until a choice is confirmed. goodsInfo stays null until the load succeeds, so any code that
 * reads it must check first or run after the update.
 */
package app.goodsdetail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.activity.GoodsDetailActivity;
import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.ThreadUtils;
import cn.melvirio.jewelrystore.utils.ToastUtils;
import cn.melvirio.jewelrystore.widgt.LazyViewPager;
import cn.melvirio.jewelrystore.widgt.NoScrollGridView;
import cn.melvirio.jewelrystore.widgt.HomeRollViewPager;

import app.bean.GoodsDetailInfo;
import app.goods.SizeSelectPopup;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailPage extends BasePage {

	/**
	 * Null until GoodsInfoLoadTask succeeds. onActionClick checks for this case.
	 */
	public GoodsDetailInfo goodsInfo;

	/**
	 * The outer pager. Clicking the detail label switches it to page 1.
	 */
	LazyViewPager pager;
	private HomeRollViewPager imagePager;
	private LinearLayout pointsLayout;
	GoodsDetailActivity activity;
	private TextView detailView;
	private GoodsClickListener clickListener;

	TextView nameView;
	TextView priceView;
	TextView oldPriceView;
	TextView discountView;

	TextView salesView;
	TextView sizeView;
	private LinearLayout starsLayout;
	private List starViews;
	TextView hotView;
	public String goodsId;

	public GoodsDetailPage(Context context, LazyViewPager pager, String goodsId) {
		super(context, R.layout.item_detail_goods);
		this.goodsId=goodsId;
		this.pager = pager;
	}

	/**
	 * Created on first need, either by onActionClick or by GoodsInfoUpdater for SKU goods, so both
	 * share one instance.
	 */
	SizeSelectPopup specPicker;

	/**
	 * Needs goodsInfo loaded and createView already run. The updater calls it only when there is
	 * at least one image.
	 */
	final void updateImages()
	{
		imagePager.setImageUrls(goodsInfo.images);
		imagePager.setupPoints(goodsInfo.images.size(), pointsLayout);
		imagePager.startRolling();
	}
	
	/**
	 * Needs goodsInfo with recommendList set. GridItemClickListener reads the same list by
	 * position.
	 */
	final void initRecommendGrid()
	{
		NoScrollGridView gridView = (NoScrollGridView) rootView.findViewById(R.id.gridview_detail);
		gridView.setFocusable(false);
		gridView.setAdapter(new GoodsGridAdapter(this, context, goodsInfo.recommendList));
		gridView.setOnItemClickListener(new GridItemClickListener(this));
	}
	
	@Override
	public View createView() {
		// The cast requires this page to be created with a GoodsDetailActivity context.
		activity = (GoodsDetailActivity) context;
		activity.loadingDialog.show();
		clickListener = new GoodsClickListener();
		starViews = new ArrayList();
		nameView = (TextView) rootView.findViewById(R.id.tv_jewelry_name);
		imagePager = (HomeRollViewPager) rootView
				.findViewById(R.id.pager_showimage);
		pointsLayout = (LinearLayout) rootView.findViewById(R.id.ll_points);
		detailView = (TextView) rootView.findViewById(R.id.tv_goods_detail);
		priceView = (TextView) rootView.findViewById(R.id.tv_goods_price);
		oldPriceView = (TextView) rootView.findViewById(R.id.tv_old_price);
		discountView = (TextView) rootView.findViewById(R.id.tv_zhekou);
		salesView = (TextView) rootView.findViewById(R.id.tv_count_sell);
		sizeView = (TextView) rootView.findViewById(R.id.tv_select_size);
		starsLayout = (LinearLayout) rootView.findViewById(R.id.ll_cristars);
		hotView = (TextView) rootView.findViewById(R.id.tv_ishot);
		ImageView askView = (ImageView) rootView
				.findViewById(R.id.iv_onekey_ask);
		// starViews must already exist (it is created above) before initStars adds to it.
		initStars();
		// Stays disabled until goods data arrives. GoodsInfoUpdater enables it.
		sizeView.setEnabled(false);
		sizeView.setOnClickListener(clickListener);
		detailView.setOnClickListener(clickListener);
		askView.setOnClickListener(clickListener);
		loadData();
		return rootView;
	}

	/**
	 * Fills the first count stars and empties the rest. For example, count 3 makes stars 0 to 2
	 * full and stars 3 and 4 empty. A count at or above the number of stars fills all of them, and
	 * zero or less empties all of them.
	 */
	public void updateStars(int count) {
		for (int i = 0; i < starViews.size(); i++) {
			if (i >= count) {
				((ImageView) starViews.get(i))
						.setImageResource(R.drawable.star_empty);
			} else {
				((ImageView) starViews.get(i))
						.setImageResource(R.drawable.star_full);
			}
		}
	}

	/**
	 * Action 0 comes from the size label. While the picker is not confirmed, every action opens it
	 * with that action. Once it is confirmed, action 1 calls loadGoodsData, action 2 calls
	 * goToOrder, and any other action reopens the picker.
	 */
	public void onActionClick(View view, int action) {
		if (goodsInfo == null) {
			ToastUtils.showToast(context, "请检查网络");
			return;
		}
		if (specPicker == null) {
			specPicker = new SizeSelectPopup(context, this, priceView);
		}
		if (!specPicker.confirmed) {
			specPicker.show(nameView, action);
		} else {
			if (action == 1) {
				activity.loadGoodsData();
			} else if (action == 2) {
				activity.goToOrder();
			} else {
				specPicker.show(nameView, action);
			}
		}
	}

	@Override
	public void loadData() {
		ThreadUtils.startThread(new GoodsInfoLoadTask(this));
	}

	/**
	 * Adds five stars, all shown full until updateStars runs.
	 */
	public void initStars() {
		for (int i = 0; i < 5; i++) {
			ImageView imageView = new ImageView(context);
			starViews.add(imageView);
			imageView.setImageResource(R.drawable.star_full);
			starsLayout.addView((View) starViews.get(i));
		}
	}

	class GoodsClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.tv_select_size:
				onActionClick(view, 0);
				break;
			case R.id.iv_onekey_ask:
				// The phone number is read from shared preferences. An empty value shows a toast
				// instead of dialing.
				String tel = BaseApplication.preferences
						.getString("tel", "");
				if (TextUtils.isEmpty(tel)) {
					ToastUtils.showToast(context, "无法获取客服电话，请检查网络。");
				} else {
					Intent intent = new Intent(Intent.ACTION_CALL,
							Uri.parse("tel:" + tel));
					context.startActivity(intent);
				}
				break;
			case R.id.tv_goods_detail://点击商品详情
				pager.setCurrentItem(1);
				break;
			default:
				break;
			}
		}
	}
}
