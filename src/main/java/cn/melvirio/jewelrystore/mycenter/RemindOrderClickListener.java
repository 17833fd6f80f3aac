/*
 * Runs the activity's RemindOrderTask for one order with its id, the clicked button and an empty
 * string as the third argument.
 */
package cn.melvirio.jewelrystore.mycenter;

import android.view.View;
import android.widget.Button;

import app.bean.OrderDetail;

class RemindOrderClickListener implements View.OnClickListener {
  final MyOrderActivity.OrderAdapter adapter;
  private final Button button;
  private final OrderDetail order;

   RemindOrderClickListener(MyOrderActivity.OrderAdapter adapter1, Button button,OrderDetail order) {
   adapter = adapter1;
	this.button = button;
	this.order = order;
	}

	@Override
	public void onClick(View paramView) {
		// Made unclickable first, so repeated taps cannot send several reminders while the task
		// runs.
		button.setClickable(false);
		adapter.activity. new RemindOrderTask(order.getId(), button, "").execute(new Void[] { null });
	}

}
