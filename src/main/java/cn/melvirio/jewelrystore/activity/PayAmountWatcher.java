/*
 * Recomputes the amount due whenever the watched text changes by subtracting the points entered in
 * scoreInput from the order amount in moneyText. Empty watched text shows the full order amount.
 * Points above the user's available total (activity.integral) are capped before the subtraction,
 * and the result never drops below 0.00.
 */
package cn.melvirio.jewelrystore.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class PayAmountWatcher implements TextWatcher {
    final Sure2OrderActivity activity;

    PayAmountWatcher(Sure2OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String orderPay = activity.moneyText.getText().toString().trim();
        // The emptiness check uses the changed text s, while the subtraction below reads
        // scoreInput itself.
        if (TextUtils.isEmpty(s.toString().trim())) {
            activity.totalMoneyText.setText(activity.moneyText.getText()
                    .toString().trim());
        } else {
            String scoreStr = activity.scoreInput.getText().toString().trim();
            // 验证积分是否足够
            if (!TextUtils.isEmpty(scoreStr)) {
                // Both values go through Float.parseFloat, so a non-numeric entry throws
                // NumberFormatException.
                float pointInput = Float.parseFloat(scoreStr);
                float pointMax = Float.parseFloat(activity.integral);
                if (pointInput > pointMax) {
                    // The cap is written back as String.valueOf of a float, e.g. with 300 points
                    // available an entry of 500 becomes "300.0".
                    activity.scoreInput.setText(String.valueOf(pointMax));
                }
                double needPay = Double.parseDouble(orderPay);
                double offsetPoint = Double.parseDouble(activity.scoreInput.getText()
                        .toString().trim());
                // E.g. an order of 120.00 with 50 points shows 70.00, and with 150 points it shows
                // 0.00 because the result is clamped at zero.
                if (needPay <= offsetPoint) {
                    activity.totalMoneyText.setText("0.00");
                } else {
                    // %.2f rounds to two decimals, e.g. 99.999 minus 0.5 shows 99.50.
                    activity.totalMoneyText.setText(String.format("%.2f", needPay - offsetPoint));
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
