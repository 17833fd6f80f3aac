/*
 * Opens the cancel-order screen for the order shown in an OrderDetailActivity and passes the order
 * id. The result comes back to that activity under request code 1001, and the cancel popup is
 * closed.
 */
package cn.melvirio.jewelrystore.mycenter;

import android.content.Intent;
import android.view.View;

class CancelOrderClickListener implements View.OnClickListener {
	final OrderDetailActivity activity;

    CancelOrderClickListener(OrderDetailActivity orderDetailActivity) {
		activity = orderDetailActivity;
	}

	@Override
	public void onClick(View paramView) {
		Intent localIntent = new Intent(activity, CanCelOrderActivity.class);
		localIntent.putExtra("id", activity. order.getId());
		activity.startActivityForResult(localIntent, 1001);
		activity. cancelPopup.dismiss();
	}

}
