/*
 * Shows three point totals read from BaseApplication's shared preferences and routes taps to the
 * exchange, balance and expenses-detail screens. The values are read once in initViews, so changes
 * to the stored keys appear only when the activity is created again. A missing key displays
 * "0.00".
 */
package cn.melvirio.jewelrystore.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.utils.BaseApplication;

public class MyVantagesActivity extends BaseActivity {
	private TextView vantagesView;
	private TextView yesterdayScoreView;
	private TextView totalVantagesView;

	@Override
	public void initViews() {
		setContentView(R.layout.activity_my_vantages);
		ImageView back = (ImageView) findViewById(R.id.iv_back);
		back.setOnClickListener(this);
		
		vantagesView = (TextView) findViewById(R.id.tv_my_vantages);
		yesterdayScoreView = (TextView) findViewById(R.id.tv_yesterday_score);
		totalVantagesView = (TextView) findViewById(R.id.tv_total_vantages);
		TextView exchangeView = (TextView) findViewById(R.id.tv_exchange);
		exchangeView.setOnClickListener(this);
		
		TextView balanceView = (TextView) findViewById(R.id.tv_yue);
		balanceView.setOnClickListener(this);
		LinearLayout expencesDetail = (LinearLayout) findViewById(R.id.ll_expenses);
		expencesDetail.setOnClickListener(this);
		
		// Each value is stored as a string under integral, yesterday_integral or total_integral
		// and is shown exactly as stored, with no number formatting.
		vantagesView.setText(BaseApplication.preferences.getString("integral", "0.00"));
		yesterdayScoreView.setText(BaseApplication.preferences.getString("yesterday_integral", "0.00"));
		totalVantagesView.setText(BaseApplication.preferences.getString("total_integral", "0.00"));
	}

	@Override
	public void initData() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			onBackPressed();
			break;
		// The exchange, balance and expenses targets each open a separate screen; only the back
		// image leaves this one.
		case R.id.tv_exchange:
			openActivity(ExchangeInfoActivity.class);
			break;
		case R.id.tv_yue:
			openActivity(BalanceActivity.class);
			break;
		case R.id.ll_expenses:
			openActivity(ExpensesDetailActivity.class);
			break;
		default:
			break;
		}
	}

}
