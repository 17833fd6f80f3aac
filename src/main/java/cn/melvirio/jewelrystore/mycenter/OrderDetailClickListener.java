/*
 * Opens OrderDetailActivity for one order, passing the whole OrderDetail serialized in a Bundle.
 * The result returns to the order list activity under request code 1003.
 */
package cn.melvirio.jewelrystore.mycenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.bean.OrderDetail;

class OrderDetailClickListener implements View.OnClickListener {
    final MyOrderActivity.OrderAdapter adapter;
	private final OrderDetail order;

    OrderDetailClickListener(MyOrderActivity.OrderAdapter adapter1,OrderDetail order) {
        adapter = adapter1;
		this.order = order;
	}

	@Override
	public void onClick(View paramView) {
		Intent localIntent = new Intent(adapter.context, OrderDetailActivity.class);
		Bundle b=new Bundle();
		// The key is spelled "orderditail"; the receiving screen must read this exact key.
		b.putSerializable("orderditail", order);
		localIntent.putExtras(b);
		adapter.activity.startActivityForResult(localIntent, 1003);
	}

}
