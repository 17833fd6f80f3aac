/*
 * Makes one address the default when its radio view is tapped, by starting SetDefaultAddressTask
 * for that address.
 */
package cn.melvirio.jewelrystore.mycenter;

import android.view.View;
import android.widget.TextView;

/**
 * 选择默认地址
 */
class SetDefaultClickListener implements View.OnClickListener {
    final ShipAddressActivity.AddressAdapter adapter;
    private final TextView view;
    private final String addressId;

    SetDefaultClickListener(ShipAddressActivity.AddressAdapter adapter, TextView view,
                            String addressId) {
        this.adapter = adapter;
        this.view = view;
        this.addressId = addressId;
    }

    @Override
    public void onClick(View v) {
        // The radio icon switches on at once, before the server replies, and the view stays
        // disabled until the task's onPostExecute enables it again.
        view.setClickable(false);
        view.setCompoundDrawables(adapter.activity.radioOnIcon, null, null, null);
        adapter.activity.new SetDefaultAddressTask(adapter.activity.userId, addressId, view)
                .execute(new Void[] { null });
    }
}
