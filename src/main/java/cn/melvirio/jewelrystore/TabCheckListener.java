/*
 * Maps the four bottom radio buttons to currentIndex values 1 to 4 on MainActivity and calls
 * showCurrentFragment after a change.
 */
package cn.melvirio.jewelrystore;

import android.widget.RadioGroup;

class TabCheckListener implements RadioGroup.OnCheckedChangeListener {

	final MainActivity activity;

	TabCheckListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.rb_homepage:
			// Checking the tab that is already current returns early, so the fragment is not shown
			// again.
			if (activity.currentIndex != 1) {
				activity.currentIndex = 1;
			} else {
				return;
			}
			break;
		case R.id.rb_category:
			if (activity.currentIndex != 2) {
				activity.currentIndex = 2;
			} else {
				return;
			}
			break;
		case R.id.rb_shoppongcart:
			if (activity.currentIndex != 3) {
				activity.currentIndex = 3;
			} else {
				return;
			}
			break;
		case R.id.rb_mycenter:
			if (activity.currentIndex != 4) {
				activity.currentIndex = 4;
			} else {
				return;
			}
			break;
		}
		// An id outside the four cases keeps the old index but still reaches showCurrentFragment.
		activity.showCurrentFragment();
	}

}
