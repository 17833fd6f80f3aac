/*
 * Copies a checkbox's state into AddShipActivity.choose, as "1" when checked and "0" when cleared.
 */
package cn.melvirio.jewelrystore.mycenter;

import android.widget.CompoundButton;

class DefaultCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final AddShipActivity activity;

    DefaultCheckedListener(AddShipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {

        if (isChecked) {
            activity.choose = "1";
        } else {
            activity.choose = "0";
        }

    }

}
