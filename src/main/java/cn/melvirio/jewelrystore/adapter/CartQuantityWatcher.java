package cn.melvirio.jewelrystore.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import app.bean.ShoppingCartItem;

class CartQuantityWatcher implements TextWatcher {
    final CartAdapter adapter;
    private final ShoppingCartItem cartItem;
    private final int position;

    CartQuantityWatcher(CartAdapter adapter, ShoppingCartItem shoppingcartitem, int i) {
        this.adapter = adapter;
        cartItem = shoppingcartitem;
        position = i;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if ("".equals(editable.toString()) || Integer.parseInt(editable.toString()) < 1)
            cartItem.setDisplayCount("1");
        else cartItem.setDisplayCount(editable.toString());
        adapter.recalcCallback.onRecalc(position);
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}
