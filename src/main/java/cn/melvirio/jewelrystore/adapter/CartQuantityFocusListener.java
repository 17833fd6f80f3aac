/*
 * Corrects a cart quantity field whenever it gains or loses focus: an empty field, or a number
 * below 1, is replaced with 1. That setText also fires the row's CartQuantityWatcher, which copies
 * the value into the item.
 */
package cn.melvirio.jewelrystore.adapter;

import android.view.View;
import android.widget.EditText;

class CartQuantityFocusListener implements View.OnFocusChangeListener {

    final CartAdapter adapter;
    private final EditText quantityInput;

    CartQuantityFocusListener(CartAdapter adapter, EditText quantityInput) {
        this.adapter = adapter;
        this.quantityInput = quantityInput;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        String s = quantityInput.getText().toString();
        if ("".equals(s) || Integer.parseInt(s) < 1) {
            quantityInput.setText("1");
        }
    }
}
