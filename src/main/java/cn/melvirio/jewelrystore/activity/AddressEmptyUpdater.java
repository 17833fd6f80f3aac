/*
 * Clears the order screen's address panel when the server reports no stored address. The receiver
 * label shows a prompt to add an address, and the phone and address labels are emptied.
 */
package cn.melvirio.jewelrystore.activity;

class AddressEmptyUpdater implements Runnable {
    final AddressLoader owner;

    AddressEmptyUpdater(AddressLoader loader) {
        this.owner = loader;
    }

    @Override
    public void run() {
        owner.activity.receiverText.setText("请先添加收货地址");
        owner.activity.telText.setText("");
        owner.activity.addressText.setText("");
    }
}
