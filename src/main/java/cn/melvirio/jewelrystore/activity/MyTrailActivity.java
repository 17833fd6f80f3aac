/*
 * Lists CollectionGoods items grouped under date headers, each row with a star rating. initViews
 * requests the loading indicator, sets the layout and attaches the back, scroll and item-click
 * handlers. initData then starts FootprintsLoadTask through ThreadUtils, and loadTrails starts
 * FootprintsMoreTask the same way. TrailAdapter renders each item and hides a row's date header
 * when its date repeats the previous row's.
 */
package cn.melvirio.jewelrystore.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.adapter.TaggedViewAdapter;
import cn.melvirio.jewelrystore.utils.ImageLoaderHelper;
import cn.melvirio.jewelrystore.utils.ThreadUtils;
import app.bean.CollectionGoods;
import app.shop.TimedGoodsList;

import java.util.List;

public class MyTrailActivity extends BaseActivity {
	ListView trailList;
	List trails;
	TrailAdapter adapter;
	TimedGoodsList trailParser;
	TextView watchHistoryView;

	/**
	 * Paging state: the page size is kept as a string, and the page index starts at 1.
	 */
	String pageSize = "10";
	int pageIndex = 1;
	
	final void loadTrails() {
		ThreadUtils.startThread(new FootprintsMoreTask(this));
	}
	
	@Override
	public void initViews() {
		// Sent before setContentView, so the loading indicator is requested before any view of
		// this screen exists.
		handler.sendEmptyMessage(SHOW_LOADING);
		
		setContentView(R.layout.activity_my_taril);
		ImageView back = (ImageView) findViewById(R.id.about_back);
		trailList = (ListView) findViewById(R.id.lv_mytrail);
		watchHistoryView = (TextView) findViewById(R.id.tv_watch_history);
		
		back.setOnClickListener(this); 
		trailList.setOnScrollListener(new MyTrailScrollListener(this));
		trailList.setOnItemClickListener(new MyTrailItemClickListener(this));
	}

	@Override
	public void initData() {
		ThreadUtils.startThread(new FootprintsLoadTask(this));
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.about_back:
			onBackPressed();
			break;

		default:
			break;
		}
	}
	
	class TrailAdapter extends TaggedViewAdapter {

		public TrailAdapter(Context context, List products) {
			super(context, products);
		}

		@Override
		public View createItemView() {
			// Inflates with the enclosing activity's context field rather than the context passed
			// to the constructor.
			return View.inflate(MyTrailActivity.this.context, R.layout.listitem_my_trail, null);
		}

		@Override
		public TaggedViewAdapter.RatingHolder createHolder() {
			return new TaggedViewAdapter.RatingHolder(true);
		}

		@Override
		public void bindItem(TaggedViewAdapter.RatingHolder holder, int position) {
			CollectionGoods item = (CollectionGoods) getItems().get(position);
			holder.dateTitle.setText(item.date);
			holder.description.setText(item.name);
			holder.sellsCount.setText("月销："+item.salesNum + "笔");
			holder.recommendPrice.setText(item.price);
			holder.oldPrice.setText(item.oldPrice);
			holder.icon.setTag(position);
			ImageLoaderHelper.loadImage(holder.icon, item.imgSrc);
			// compositeScore must be an integer string; anything else makes Integer.parseInt throw
			// NumberFormatException while the row is bound.
			holder.setRating(Integer.parseInt(item.compositeScore));
			
			//如果是第一项，必然要显示时间抬头
			if(position == 0){
				holder.dateTitle.setVisibility(View.VISIBLE);
				holder.line.setVisibility(View.VISIBLE);
			}else{
				// Visibility is set in both branches because list rows are recycled, and a reused
				// view could otherwise keep GONE from an earlier row. For example, dates A, A, B
				// show headers at positions 0 and 2 and hide the header at 1. Items therefore need
				// to arrive ordered by date for each day to get a single header.
				CollectionGoods previousItem = (CollectionGoods) getItems().get(position - 1);
				//如果时间相同，则不显示时间抬头
				if(item.date.equals(previousItem.date)){
					holder.dateTitle.setVisibility(View.GONE);
					holder.line.setVisibility(View.GONE);
				}else{
					holder.dateTitle.setVisibility(View.VISIBLE);
					holder.line.setVisibility(View.VISIBLE);
				}
				
			}
		}

		
		@Override
		public void initHolder(TaggedViewAdapter.RatingHolder holder, View view) {
			holder.dateTitle = (TextView) view.findViewById(R.id.tv_date_title);
			holder.line = view.findViewById(R.id.line);
			holder.description = (TextView) view.findViewById(R.id.tv_description);
			holder.sellsCount = (TextView) view.findViewById(R.id.tv_sells_count);
			holder.recommendPrice = (TextView) view.findViewById(R.id.tv_recommed_price);
			holder.oldPrice = (TextView) view.findViewById(R.id.tv_old_price);
			
			
			holder.icon = (ImageView) view.findViewById(R.id.iv_icon);
			holder.starsLayout = (LinearLayout) view.findViewById(R.id.ll_stars);
			// Runs after starsLayout is set, so the holder has its star container in place.
			holder.addStarsToLayout();
		}
		
	}

}
