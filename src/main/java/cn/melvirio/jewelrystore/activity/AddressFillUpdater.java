/*
 * Copies the receiver name, phone and address of the activity's deliveryAddress into its three
 * labels, each behind a fixed caption. AddressLoader posts it to the main thread only after that
 * address has been set and found non-null.
 */
package cn.melvirio.jewelrystore.activity;

class AddressFillUpdater implements Runnable {
    final AddressLoader owner;

    AddressFillUpdater(AddressLoader loader) {
        this.owner = loader;
    }

    @Override
    public void run() {
        owner.activity.receiverText.setText("收货人：" + owner.activity.deliveryAddress.receiverName);
        owner.activity.telText.setText("联系电话：" + owner.activity.deliveryAddress.phone);
        owner.activity.addressText.setText("收获地址：" + owner.activity.deliveryAddress.address);
    }
}
