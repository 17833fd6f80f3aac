/*
 * Keeps a ShoppingCartItem's count in step with its quantity field after every edit and asks the
 * adapter to recalculate that row. Only afterTextChanged does any work.
 */
package cn.melvirio.jewelrystore.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import app.bean.ShoppingCartItem;

class CartQuantityWatcher implements TextWatcher {
    final CartAdapter adapter;
    private final ShoppingCartItem cartItem;
    private final int position;

    CartQuantityWatcher(CartAdapter adapter, ShoppingCartItem cartItem, int position) {
        this.adapter = adapter;
        this.cartItem = cartItem;
        this.position = position;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Empty text or a value below 1 stores "1" in the item without changing the field. So a
        // field showing 0 keeps its text until CartQuantityFocusListener corrects it.
        if ("".equals(editable.toString()) || Integer.parseInt(editable.toString()) < 1)
            cartItem.setDisplayCount("1");
        else cartItem.setDisplayCount(editable.toString());
        adapter.recalcCallback.onRecalc(position);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
