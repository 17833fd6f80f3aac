/*
 * Text watcher on the quantity field of a single-product order. On each edit it reads the count
 * and caps it at the stock held in the activity's number field. It then writes the count, the
 * subtotal of price times count, and the total after deducting any entered points into the
 * activity's summary views.
 */
package cn.melvirio.jewelrystore.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import cn.melvirio.jewelrystore.adapter.TaggedOrderAdapter;
import cn.melvirio.jewelrystore.utils.ToastUtils;

class GoodsCountWatcher implements TextWatcher {
    final OrderGoodsAdapter adapter;
    private final TaggedOrderAdapter.OrderItemHolder holder;
    private final String price;

    GoodsCountWatcher(OrderGoodsAdapter adapter, TaggedOrderAdapter.OrderItemHolder holder, String price) {
        super();
        this.adapter = adapter;
        this.holder = holder;
        this.price = price;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads from the EditText itself instead of s; empty text counts as 0, and text that is
        // not an integer makes parseInt throw.
        String input = holder.countEdit.getText().toString().trim();
        int inputCount = Integer.parseInt(TextUtils.isEmpty(input) ? "0" : input);
        // the count is capped at the stock amount
        int storeCount = (int) Float.parseFloat(adapter.activity.number);
        // setText here fires this watcher again with the capped value. That second pass finds
        // inputCount equal to storeCount, so it does not loop. Example: stock "5.0" and input 8
        // give 5 and a toast.
        if (inputCount > storeCount) {
            holder.countEdit.setText(storeCount + "");
            inputCount = storeCount;
            ToastUtils.showToast(adapter.activity.context, "库存不足");
        }
        // Example: price "99.5" times 3 gives 298.50.
        double moneySum = Double.parseDouble(price) * inputCount;

        adapter.activity.goodsCountText.setText(inputCount + "");
        adapter.activity.moneyText.setText(String.format("%.2f", moneySum));

        if (adapter.activity.useIntegral) {
            String scoreString = adapter.activity.scoreInput.getText().toString().trim();
            // Example: a subtotal of 298.50 with 300 points entered gives -1.50, which is clamped
            // to 0.00.
            double score = Double.parseDouble(TextUtils.isEmpty(scoreString) ? "0" : scoreString);
            moneySum -= score;
            if (moneySum < 0) {
                moneySum = 0;
            }
            adapter.activity.totalMoneyText.setText(String.format("%.2f", moneySum));
        } else {
            adapter.activity.totalMoneyText.setText(String.format("%.2f", moneySum));
        }
    }
}
