/*
 * Shows the outcome of a payment. A "type" extra of "1", or an empty or missing one, keeps the
 * success text from the layout; any other value shows a failure message and clears the
 * description.
 */
package cn.melvirio.jewelrystore.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.utils.BaseApplication;

public class PayResultAcitivity extends BaseActivity {

	@Override
	public void initViews() {
		String type=getIntent().getStringExtra("type");
		if (TextUtils.isEmpty(type)) {
			type="1";
		}
		setContentView(R.layout.activity_payonsuccess);
		
		TextView resultTv=(TextView) findViewById(R.id.tv_pay_result);
		TextView tv_description=(TextView) findViewById(R.id.tv_pay_description);
		
		ImageView add_back = (ImageView) findViewById(R.id.add_back);
		
		if (!type.equals("1")) {
			resultTv.setText("支付失败。");
			tv_description.setText("");
		}
		
		add_back.setOnClickListener(this);
	}

	@Override
	public void initData() {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_back:
			// Switches the shared main activity to tab 4 before closing, so the user lands on that
			// tab.
			BaseApplication.mainActivity.selectTab(4);
			finish();
			break;

		default:
			break;
		}
	}

}
