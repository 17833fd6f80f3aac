/*
 * Dismisses OrderDetailActivity's cancel popup when a touch is released above the top of the
 * popup's pop_layout panel.
 */
package cn.melvirio.jewelrystore.mycenter;

import android.view.MotionEvent;
import android.view.View;

import cn.melvirio.jewelrystore.R;

class OutsideTouchDismissListener implements View.OnTouchListener {
   final OrderDetailActivity activity;

    OutsideTouchDismissListener(OrderDetailActivity orderDetailActivity) {activity = orderDetailActivity;}

	@Override
	public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		int popupTop = this.activity. cancelPopupView.findViewById(R.id.pop_layout).getTop();
		int touchY = (int)paramMotionEvent.getY();
		// Only ACTION_UP is tested, so a drag that ends above the panel also dismisses. Every
		// event is consumed either way.
		if ((paramMotionEvent.getAction() == MotionEvent.ACTION_UP) && (touchY < popupTop)) {
			activity. cancelPopup.dismiss();
		}
		return true;
	}

}
