/*
 * Copies a cart checkbox's state into its ShoppingCartItem on click, then passes the bound row
 * position to CartAdapter's check callback. When onClick runs, isChecked already returns the
 * toggled state.
 */
package cn.melvirio.jewelrystore.adapter;

import android.view.View;
import android.widget.CheckBox;

import app.bean.ShoppingCartItem;

class CartCheckClickListener implements View.OnClickListener {
    final CartAdapter adapter;
    private final ShoppingCartItem cartItem;
    private final CheckBox checkBox;
    private final int position;

    CartCheckClickListener(CartAdapter adapter, ShoppingCartItem cartItem,
                           CheckBox box, int position) {
        this.adapter = adapter;
        this.cartItem = cartItem;
        checkBox = box;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        cartItem.setSelected(checkBox.isChecked());
        adapter.checkCallback.onCheckChange(position);
    }
}
