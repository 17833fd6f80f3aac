/*
 * Sends a confirm-receipt request for one order in the order list by running the activity's
 * ConfirmReceiptTask with the order id and the clicked button.
 */
package cn.melvirio.jewelrystore.mycenter;

import android.view.View;
import android.widget.Button;

import app.bean.OrderDetail;

class ConfirmReceiptClickListener implements View.OnClickListener {
  final MyOrderActivity.OrderAdapter adapter;
  private final Button button;
  private final OrderDetail order;

    ConfirmReceiptClickListener(MyOrderActivity.OrderAdapter adapter1,Button button,OrderDetail order) {
     adapter = adapter1;
	 this.button = button;
	 this.order = order;
	}

	@Override
	public void onClick(View paramView) {
		// Disabled before the task starts, so repeated taps cannot queue duplicate requests.
		button.setClickable(false);
	   adapter.activity. new ConfirmReceiptTask(order.getId(), button).execute(new Void[] { null });
	}

}
