/*
 * Lists the user's points history. initData starts ExpensesLoadRunnable on a worker thread.
 * setupList attaches an ExpensesAdapter over records plus an ExpensesScrollListener, and loadMore
 * starts ExpensesMoreRunnable. page (starting at 1) and pageSize ("20") are held as fields. Each
 * row shows its type, an amount signed and colored by direction, a status label and a date; the
 * first row also carries the balance header.
 */
package cn.melvirio.jewelrystore.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.bean.CouponItem;
import app.shop.CouponList;
import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.adapter.TaggedViewAdapter;
import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.ThreadUtils;

import java.util.List;

/** 消费详情 */
public class ExpensesDetailActivity extends BaseActivity {

	String pageSize = "20";
	int page = 1;
	
	List records;
	
	CouponList loader;
	
	
	final void loadMore()
	{
		ThreadUtils.startThread(new ExpensesMoreRunnable(this));
	}
	
	ExpensesAdapter adapter;
	final void setupList()
	{
		adapter = new ExpensesAdapter(context, records);
		 
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new ExpensesScrollListener(this));
	}
	
	private ListView listView;
	
	@Override
	public void initViews() {
		setContentView(R.layout.activity_expenses_detail);
		listView = (ListView) findViewById(R.id.lv_expenses_list);
		ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
		// The back button gets its own BackClickListener, so onClick has no cases to handle.
		bindBackButton(iv_back);
	}

	@Override
	public void initData() {
		ThreadUtils.startThread(new ExpensesLoadRunnable(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		default:
			break;
		}
	}
	
	
	class ExpensesAdapter extends TaggedViewAdapter
	{

		public ExpensesAdapter(Context context, List items) {
			super(context, items);
		}

		@Override
		public View createItemView() {
			return View.inflate(ExpensesDetailActivity.this.context, R.layout.listitem_expenses_detail, null);
		}

		@Override
		public void bindItem(final RatingHolder holder, final int position) {
			CouponItem item = (CouponItem) this.getItems().get(position);
			
			// Types "1" (exchange) and "2" (spending) are debits, shown with "-" in
			// rgb(230,63,87). Types "3" (earnings) and "4" (rebate) are credits, shown with "+" in
			// rgb(93,224,232). Any other code sets neither the label nor the amount.
			String type = item.type;
			if (type.equals("1")) {
				holder.typeText.setText("兑换");
				holder.scoreText.setText("-"+item.amount);
				holder.scoreText.setTextColor(Color.rgb(230, 63, 87));
			} else if (type.equals("2")) {
				holder.typeText.setText("消费");
				holder.scoreText.setText("-"+item.amount);
				holder.scoreText.setTextColor(Color.rgb(230, 63, 87));
			} else if (type.equals("3")) {
				holder.typeText.setText("收益");
				holder.scoreText.setText("+"+item.amount);
				holder.scoreText.setTextColor(Color.rgb(93, 224, 232));
			} else if (type.equals("4")) {
				holder.typeText.setText("返利");
				holder.scoreText.setText("+"+item.amount);
				holder.scoreText.setTextColor(Color.rgb(93, 224, 232));
			}
			
			// "0" shows the processing label and "2" shows the failed label. "1" hides the label
			// with INVISIBLE, so it keeps its space. Any other value leaves the label as it was.
			String status = item.status ;
			if (status.equals("0")) {
				holder.statusText.setVisibility(View.VISIBLE);
				holder.statusText.setText("处理中");
			} else if (status.equals("1")) {
				holder.statusText.setVisibility(View.INVISIBLE);
				
			} else if (status.equals("2")) {
				holder.statusText.setVisibility(View.VISIBLE);
				holder.statusText.setText("失  败");
			}
			
			// Only position 0 shows the title bar and balance; the balance is read from "integral"
			// on each bind, with default "00.00". Other rows hide both with GONE, so they take no
			// space.
			if (position == 0) {
				holder.topTitleLayout.setVisibility(View.VISIBLE);
				holder.balanceText.setVisibility(View.VISIBLE);
				String integral = BaseApplication.preferences.getString("integral", "00.00");
				holder.balanceText.setText("余额："+integral);
			} else {
				holder.balanceText.setVisibility(View.GONE);
				holder.topTitleLayout.setVisibility(View.GONE);
			}
			
			
			holder.dateText.setText(item.displayDate);
		}

		@Override
		public void initHolder(RatingHolder holder, View view) {
			holder.topTitleLayout = (RelativeLayout) view.findViewById(R.id.rl_top_title);
			holder.balanceText = (TextView) view.findViewById(R.id.tv_yu_e);
			holder.lineView = view.findViewById(R.id.line);
			holder.dateText = (TextView) view.findViewById(R.id.tv_month_day);
			holder.statusText = (TextView) view.findViewById(R.id.tv_chulizhong);
			holder.typeText = (TextView) view.findViewById(R.id.tv_type);
			holder.scoreText = (TextView) view.findViewById(R.id.tv_scores);
		}

		@Override
		public RatingHolder createHolder() {
			return new RatingHolder();
		}
		
	}
}
