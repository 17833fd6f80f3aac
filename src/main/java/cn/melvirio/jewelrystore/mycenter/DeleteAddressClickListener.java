/*
 * Starts the activity's DeleteAddressTask for one address when that row's delete button is tapped.
 */
package cn.melvirio.jewelrystore.mycenter;

import android.view.View;
import android.widget.Button;

/**
 * 删除地址
 */
class DeleteAddressClickListener implements View.OnClickListener {
    final ShipAddressActivity.AddressAdapter adapter;
    private final Button button;
    private final String addressId;

    DeleteAddressClickListener(ShipAddressActivity.AddressAdapter adapter, Button button,
                               String addressId) {
        this.adapter = adapter;
        this.button = button;
        this.addressId = addressId;
    }

    @Override
    public void onClick(View v) {

        // Disabling the button blocks repeat taps while the request runs;
        // DeleteAddressTask.onPostExecute makes it clickable again.
        button.setClickable(false);
        adapter.activity.new DeleteAddressTask(addressId, button)
                .execute(new Void[] { null });

    }
}
