/*
 * Only shows the activity_bestgoods layout; initData and onClick do nothing.
 */
package cn.melvirio.jewelrystore.activity;

import android.view.View;

import cn.melvirio.jewelrystore.R;

public class BestGoodsActivity extends BaseActivity{

	@Override
	public void initViews() {
		setContentView(R.layout.activity_bestgoods);
	}

	@Override
	public void initData() {

	}

	@Override
	public void onClick(View view) {
		
	}

}
