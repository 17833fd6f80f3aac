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
        int i = Integer.parseInt(cartItem.getDisplayCount());
        if (i != 99) {
            i++;
            cartItem.setDisplayCount(String.valueOf(i));
            quantityInput.setText(String.valueOf(i));
        }
        adapter.countCallback.onCountIncrease(position);
    }
}
