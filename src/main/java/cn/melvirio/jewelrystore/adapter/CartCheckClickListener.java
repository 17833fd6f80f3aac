package cn.melvirio.jewelrystore.adapter;

import android.view.View;
import android.widget.CheckBox;

import app.bean.ShoppingCartItem;

class CartCheckClickListener implements View.OnClickListener {
    final CartAdapter adapter;
    private final ShoppingCartItem cartItem;
    private final CheckBox checkBox;
    private final int position;

    CartCheckClickListener(CartAdapter adapter, ShoppingCartItem shoppingcartitem,
                           CheckBox box, int i) {
        this.adapter = adapter;
        cartItem = shoppingcartitem;
        checkBox = box;
        position = i;
    }

    @Override
    public void onClick(View view) {
        cartItem.setSelected(checkBox.isChecked());
        adapter.checkCallback.onCheckChange(position);
    }
}
