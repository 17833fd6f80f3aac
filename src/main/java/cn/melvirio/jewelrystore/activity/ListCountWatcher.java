/*
 * Text watcher on one cart row's quantity field. It stores the typed text into that row's
 * ShoppingCartItem.displayCount. It then recomputes the item count and subtotal over every cart
 * row and writes them, plus the total after any points deduction, into the activity's summary
 * views.
 */
package cn.melvirio.jewelrystore.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.bean.ShoppingCartItem;

class ListCountWatcher implements TextWatcher {
    final OrderGoodsAdapter adapter;
    /**
     * Row index fixed when the watcher is attached; it selects which cart item receives the typed
     * value.
     */
    private final int position;

    ListCountWatcher(OrderGoodsAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String input = s.toString();
        // Empty text is stored as "0", so the parseInt in the loop below never receives an empty
        // string from this row.
        if (TextUtils.isEmpty(input)) {
            ((ShoppingCartItem) adapter.activity.cartGoods.get(position)).displayCount = "0";
        } else {
            ((ShoppingCartItem) adapter.activity.cartGoods.get(position)).displayCount = input;
        }
        int countSum = 0;
        double moneySum = 0;
        // Every row is summed each time, not only the edited one, so the totals also include
        // counts typed into other rows.
        for (int i = 0; i < adapter.activity.cartGoods.size(); i++) {
            ShoppingCartItem cartItem = (ShoppingCartItem) adapter.activity.cartGoods.get(i);
            int curCount = Integer.parseInt(cartItem.displayCount);
            // Example: prices 10.5 and 20 with counts 2 and 1 give 41.00 for 3 items.
            moneySum += Double.parseDouble(cartItem.newPrice)*curCount;
            countSum += curCount;
        }

        adapter.activity.goodsCountText.setText(countSum + "");
        adapter.activity.moneyText.setText(String.format("%.2f", moneySum));

        if (adapter.activity.useIntegral) {
            String scoreString = adapter.activity.scoreInput.getText().toString().trim();
            // Example: a subtotal of 41.00 with 5 points entered gives 36.00; 50 points would
            // clamp it to 0.00.
            double score = Double.parseDouble(TextUtils.isEmpty(scoreString)?"0":scoreString);
            moneySum -= score;
            if (moneySum<0){
                moneySum = 0;
            }
            adapter.activity.totalMoneyText.setText(String.format("%.2f", moneySum));
        }else{
            adapter.activity.totalMoneyText.setText(String.format("%.2f", moneySum));
        }
    }
}
