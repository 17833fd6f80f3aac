/*
 * Shows the stored points balance and opens the exchange screen. BaseActivity.onCreate runs
 * initViews, which wires the back and exchange clicks to onClick.
 */
package cn.melvirio.jewelrystore.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.utils.BaseApplication;

/** 余额 */
public class BalanceActivity extends BaseActivity {

	@Override
	public void initViews() {
		setContentView(R.layout.activity_balance);
		LinearLayout ll_exchange = (LinearLayout) findViewById(R.id.ll_exchange);
		ll_exchange.setOnClickListener(this);
		ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_back.setOnClickListener(this);
		// The balance is read from the "integral" preference only when the screen is created, so
		// it shows "0.00" if nothing is stored and does not refresh while open.
		String integral = BaseApplication.preferences.getString("integral", "0.00");
		TextView tv_integral = (TextView) findViewById(R.id.tv_integral);
		tv_integral.setText("您当前的积分余额为："+integral);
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
		case R.id.ll_exchange:
			openActivity(ExchangeInfoActivity.class);
			break;
		default:
			break;
		}
	}



}
