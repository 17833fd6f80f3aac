/*
 * Closes the order detail screen's cancel popup when its view is clicked; nothing else happens.
 */
package cn.melvirio.jewelrystore.mycenter;

import android.view.View;

class DismissPopupClickListener implements View.OnClickListener {
     final OrderDetailActivity activity;

     DismissPopupClickListener(OrderDetailActivity orderDetailActivity) {
        activity = orderDetailActivity;
     }

	@Override
	public void onClick(View paramView) {
		activity. cancelPopup.dismiss();
	}

}
