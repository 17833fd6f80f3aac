/*
 * Binds shopping-cart rows through ViewHolderAdapter. Each row shows an item's image, name, style,
 * new price, struck-through old price, quantity field, select checkbox and plus and minus buttons.
 * Per-row listeners update the ShoppingCartItem directly and then report the row position through
 * the three callbacks. The hosting screen must set those callbacks before the user interacts,
 * because the listeners call them directly. Every checkbox bound is also kept in a list so
 * checkAll and uncheckAll can toggle all of them.
 */
package cn.melvirio.jewelrystore.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.melvirio.jewelrystore.R;

import app.bean.ShoppingCartItem;

import java.util.ArrayList;
import java.util.List;

public class CartAdapter extends ViewHolderAdapter {

    /**
     * Checkboxes collected by bindCartItem. One is appended on every bind, and nothing in this
     * class clears the list.
     */
    private List checkBoxes;
    RecalcCallback recalcCallback;
    CountIncreaseCallback countCallback;
    CheckChangeCallback checkCallback;

    public CartAdapter(Context context, List items, int layoutId) {
        super(context, items, layoutId);
        this.checkBoxes = new ArrayList();
    }

    public void bindCartItem(ViewHolder holder, ShoppingCartItem cartItem) {
        String newPriceFormat = context.getResources().getString(R.string.newprice);
        EditText quantityInput = (EditText) holder.getView(R.id.et_item_shappingcart_displaycount);
        // The previous watcher, kept in the tag, is removed before the fields are refilled.
        // Otherwise setting the count on a recycled row would fire the old row's watcher and write
        // into another item.
        quantityInput.removeTextChangedListener((TextWatcher) quantityInput.getTag());
        holder.loadImage(R.id.im_item_shoppingcart, cartItem.getImgSrc())
                .setText(R.id.tv_item_shoppingcart_name01,
                        cartItem.getName())
                .setText(R.id.tv_item_shoppingcart_style,
                        cartItem.getFormatName())
                .setText(R.id.tv_item_shappingcart_newprice,
                        String.format(newPriceFormat, new Object[]{cartItem.getNewPrice()}))
                .setText(R.id.tv_item_shappingcart_oldprice,
                        String.format(newPriceFormat, new Object[]{cartItem.getOldPrice()}))
                .setText(R.id.et_item_shappingcart_displaycount,
                        cartItem.getDisplayCount());
        ((TextView) holder.getView(R.id.tv_item_shappingcart_oldprice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The position is captured at bind time, so each new listener reports the row it was bound
        // for.
        int position = holder.getPosition();
        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_item_shoppingcart);
        this.checkBoxes.add(checkBox);
        if (checkBox != null) {
            // setChecked does not run the click listener, so restoring the saved state reports no
            // change. Only a user click reaches CartCheckClickListener.
            checkBox.setChecked(cartItem.getSelected());
            checkBox.setOnClickListener(new CartCheckClickListener(this, cartItem, checkBox, position));
        }
        // The count is written while no watcher is attached, so this refill triggers no
        // recalculation.
        quantityInput.setText(cartItem.getDisplayCount());
        // The watcher is stored in the tag before it is attached, so the next bind of this view
        // can find it and detach it.
        quantityInput.setTag(new CartQuantityWatcher(this, cartItem, position));
        quantityInput.addTextChangedListener((TextWatcher) quantityInput.getTag());
        quantityInput.setOnFocusChangeListener(new CartQuantityFocusListener(this, quantityInput));
        Button minusButton = (Button) holder.getView(R.id.bt_item_shappingcart_count01);
        Button plusButton = (Button) holder.getView(R.id.bt_item_shappingcart_count02);

        // increase-quantity button
        plusButton.setOnClickListener(new CartIncreaseClickListener(this, cartItem, quantityInput, position));

        // decrease-quantity button
        minusButton.setOnClickListener(new MinusClickListener(this, cartItem, quantityInput, position));
    }

    @Override
    public void bindItem(ViewHolder holder, Object item) {
        bindCartItem(holder, (ShoppingCartItem) item);
    }

    public void setRecalcCallback(RecalcCallback recalcCallback) {
        this.recalcCallback = recalcCallback;
    }

    public void setCountCallback(CountIncreaseCallback countCallback) {
        this.countCallback = countCallback;
    }

    public void setCheckCallback(CheckChangeCallback checkCallback) {
        this.checkCallback = checkCallback;
    }

    /**
     * Only the stored boxes are toggled. setChecked fires no click listener, so the items'
     * selected flags and the check callback are left as they were.
     */
    public void checkAll() {
        for (int i = 0; i < this.checkBoxes.size(); i++) {
            ((CheckBox) this.checkBoxes.get(i)).setChecked(true);
        }
    }

    public void uncheckAll() {
        for (int i = 0; i < this.checkBoxes.size(); i++) {
            ((CheckBox) this.checkBoxes.get(i)).setChecked(false);
        }
    }

    /**
     * Receives the row position after that item's typed count has been stored.
     */
    public interface RecalcCallback {

        void onRecalc(int position);

    }

    /**
     * Fires after every plus click, even when the count was already at its cap.
     */
    public interface CountIncreaseCallback {

        void onCountIncrease(int position);

    }

    /**
     * Fires after a checkbox click, once the item's selected flag matches the box.
     */
    public interface CheckChangeCallback {

        void onCheckChange(int position);

    }
}
