/*
 * Raises a cart item's quantity by one when the plus button is pressed. The new count goes to both
 * the item and its quantity field, and then the adapter's count callback is notified with the row
 * position.
 */
package cn.melvirio.jewelrystore.adapter;

import android.view.View;
import android.widget.EditText;

import app.bean.ShoppingCartItem;

class CartIncreaseClickListener implements View.OnClickListener {
    final CartAdapter adapter;
    private final ShoppingCartItem cartItem;
    private final EditText quantityInput;
    private final int position;

    CartIncreaseClickListener(CartAdapter adapter, ShoppingCartItem cartItem,
                              EditText quantityInput, int position) {
        this.adapter = adapter;
        this.cartItem = cartItem;
        this.quantityInput = quantityInput;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        int count = Integer.parseInt(cartItem.getDisplayCount());
        // At exactly 99 nothing changes, but the callback still fires. Otherwise, for example, 5
        // becomes 6, and the setText also fires the row's CartQuantityWatcher, which triggers a
        // recalculation.
        if (count != 99) {
            count++;
            cartItem.setDisplayCount(String.valueOf(count));
            quantityInput.setText(String.valueOf(count));
        }
        adapter.countCallback.onCountIncrease(position);
    }
}
