/*
 * Starts PayCenterActivity for an order from the order list, passing the order number and the
 * amount to pay.
 */
package cn.melvirio.jewelrystore.mycenter;

import android.content.Intent;
import android.view.View;

import cn.melvirio.jewelrystore.activity.PayCenterActivity;
import app.bean.OrderDetail;

class PayClickListener implements View.OnClickListener {
    final MyOrderActivity.OrderAdapter adapter;private final OrderDetail order;

    PayClickListener(MyOrderActivity.OrderAdapter adapter1,OrderDetail order) {
        adapter = adapter1;
		this.order = order;
	}

	@Override
	public void onClick(View paramView) {
		String str = order.getPayAmount();
		// An empty pay amount is sent as "0.00"; a null amount is not caught here and goes through
		// unchanged.
		if ("".equals(str))
		{
			str = "0.00";
		}
		Intent localIntent = new Intent(adapter.activity, PayCenterActivity.class);
		localIntent.putExtra("orderno", order.getOrderNo());
		localIntent.putExtra("paymoney", str);
		adapter.activity.startActivity(localIntent);
	}

}
