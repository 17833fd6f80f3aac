/*
 * Lists the user's collected goods in a ListView whose rows carry a delete view. initViews shows
 * the loading state, works out rightPadding and hooks scroll and item-click listeners, and
 * initData then starts LoadCollectionRunnable on a worker thread. bindAdapter wraps collectionList
 * in a new CollectionAdapter, and loadList and deleteCollection each start a runnable through
 * ThreadUtils. The runnables, handler and listeners are all given this activity, which keeps
 * collectionList, adapter, pageSize, pageIndex and noCollectionView at package level.
 */
package cn.melvirio.jewelrystore.mycenter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.activity.BaseActivity;
import cn.melvirio.jewelrystore.adapter.TaggedViewAdapter;
import cn.melvirio.jewelrystore.utils.ImageLoaderHelper;
import cn.melvirio.jewelrystore.utils.ThreadUtils;
import cn.melvirio.jewelrystore.utils.ToastUtils;
import app.bean.CollectionGoods;
import app.shop.GoodsList;

import java.util.List;

public class MyCollectionActivity extends BaseActivity {

	ListView listView;
	CollectionAdapter adapter;
	private ImageView backButton;
	TextView noCollectionView;
	/**
	 * Raw list handed to CollectionAdapter by bindAdapter; it has to hold CollectionGoods, since
	 * bindItem casts each element to that type.
	 */
	List collectionList;

	private Handler collectionHandler = new CollectionHandler(this);

	/**
	 * Page size is kept as the string "10" and the page index starts at 1.
	 */
	String pageSize = "10";
	int pageIndex = 1;

	/**
	 * Removal runs on a separate thread via ThreadUtils, not on the UI thread.
	 */
	final void deleteCollection(String goodsId) {

		ThreadUtils.startThread(new DeleteCollectionRunnable(this, goodsId));
	}

	GoodsList goodsList;
	
	/**
	 * Set once in initViews from 80dp; bindItem gives every row a right padding of minus this many
	 * pixels.
	 */
	int rightPadding;

	@Override
	public void initViews() {
		// The loading message goes out before the layout is even set, so the loading state covers
		// the whole setup.
		handler.sendEmptyMessage(SHOW_LOADING);
		rightPadding = ToastUtils.dip2px(context, 80.0F);
		setContentView(R.layout.activity_my_collection);
		backButton = (ImageView) findViewById(R.id.image_back);
		backButton.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.lv_mycollection);
		noCollectionView = (TextView) findViewById(R.id.tv_no_collection);
		listView.setOnScrollListener(new CollectionScrollListener(this));
		listView.setOnItemClickListener(new CollectionItemClickListener(this));
	}

	@Override
	public void initData() {
		ThreadUtils.startThread(new LoadCollectionRunnable(this));
	}

	class CollectionAdapter extends TaggedViewAdapter {
		final MyCollectionActivity activity = MyCollectionActivity.this;

		public CollectionAdapter(Context context, List models) {
			super(context, models);
		}

		@Override
		public View createItemView() {
			return View.inflate(MyCollectionActivity.this.context, R.layout.listitem_my_collection, null);
		}

		@Override
		public void bindItem(RatingHolder vh, final int position) {
			// The cast fails with ClassCastException if the list holds anything other than
			// CollectionGoods.
			final CollectionGoods collection = (CollectionGoods) getItems().get(position);
			vh.description.setText(collection.name);
			// The sales count is placed inside a fixed label with text before and after it.
			vh.sellsCount.setText("月销："+collection.salesNum+"笔");
			vh.recommendPrice.setText(collection.price);
			vh.oldPrice.setText(collection.oldPrice);
			vh.icon.setTag(position);
			ImageLoaderHelper.loadImage(vh.icon, collection.imgSrc);
			// compositeScore must be a whole-number string; anything else throws
			// NumberFormatException while the row is bound.
			vh.setRating(Integer.parseInt(collection.compositeScore));
			// The negative padding is set again on every bind, so each row starts from the same
			// offset.
			vh.itemView.setPadding(0, 0, -rightPadding, 0);
			// Touch and delete listeners get the adapter, the item and its position, so each row
			// acts on its own entry.
			vh.itemView.setOnTouchListener(new CollectionItemTouchListener(this, collection, position));
			vh.deleteView.setOnClickListener(new DeleteCollectionClickListener(this,collection,position));
		}

		@Override
		public void initHolder(RatingHolder v, View interestingView) {
			v.dateTitle = (TextView) interestingView.findViewById(R.id.tv_date_title);
			v.line = interestingView.findViewById(R.id.line);
			v.description = (TextView) interestingView.findViewById(R.id.tv_description);
			v.sellsCount = (TextView) interestingView.findViewById(R.id.tv_sells_count);
			v.recommendPrice = (TextView) interestingView.findViewById(R.id.tv_recommed_price);
			v.oldPrice = (TextView) interestingView.findViewById(R.id.tv_old_price);
			v.icon = (ImageView) interestingView.findViewById(R.id.iv_icon);
			v.starsLayout = (LinearLayout) interestingView.findViewById(R.id.ll_stars);
			// Runs only after starsLayout has been assigned on the line above.
			v.addStarsToLayout();
			v.deleteView = (TextView) interestingView.findViewById(R.id.tv_delete);
			v.itemView = interestingView;
		}

		@Override
		public RatingHolder createHolder() {
			return new RatingHolder(true);
		}
	}

	/**
	 * Only delegates to loadList, which starts another page load.
	 */
	private void reload() {
		loadList();
	}

	final void bindAdapter() {
		// Each call builds a fresh adapter over the current list and replaces the one on the
		// ListView.
		adapter = new CollectionAdapter(context, collectionList);
		listView.setAdapter(adapter);
	}

	final void loadList() {
		ThreadUtils.startThread(new LoadMoreCollectionRunnable(this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.image_back:
			finish();
			break;
		}
	}

}
