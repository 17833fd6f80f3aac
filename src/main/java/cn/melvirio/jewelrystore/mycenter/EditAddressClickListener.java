/*
 * Opens AddShipActivity to edit an existing address, filling it in through extras, and waits for a
 * result so that ShipAddressActivity can reload its list.
 */
package cn.melvirio.jewelrystore.mycenter;

import android.content.Intent;
import android.view.View;

import app.bean.AddressInfo;

/**
 * 编辑已添加的地址
 */
class EditAddressClickListener implements View.OnClickListener {
    final ShipAddressActivity.AddressAdapter adapter;
    private final AddressInfo address;

    EditAddressClickListener(ShipAddressActivity.AddressAdapter adapter,
                             AddressInfo address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        // The intent is kept in the activity's shipIntent field, which the add button in
        // ShipAddressActivity.onClick also uses.
        adapter.activity.shipIntent = new Intent(adapter.context,
                AddShipActivity.class);
        // The "updata" type value sets this launch apart from the "add" value that
        // ShipAddressActivity sends for a new address.
        adapter.activity.shipIntent.putExtra("type", "updata");
        adapter.activity.shipIntent.putExtra("tel", address.getUserTel());
        adapter.activity.shipIntent.putExtra("name", address.getUserName());
        adapter.activity.shipIntent
                .putExtra("address", address.getAddress());
        adapter.activity.shipIntent.putExtra("default",
                address.getIsDefault());
        adapter.activity.shipIntent.putExtra("id", address.getId());

        // onActivityResult reloads the addresses whenever the editor returns RESULT_OK, whatever
        // the request code.
        adapter.activity.startActivityForResult(adapter.activity.shipIntent,
                adapter.activity.requestCode);

    }
}
