/*
 * Confirm button of the payment password popup on the order screen. An empty password only shows a
 * toast and leaves the popup open. Otherwise the text is kept in the activity's couponAmount field
 * and the progress dialog is requested. The order is then submitted according to fromCart, and the
 * popup is closed.
 */
package cn.melvirio.jewelrystore.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import cn.melvirio.jewelrystore.utils.ToastUtils;

class PayPasswordConfirmListener implements View.OnClickListener {
    final Sure2OrderActivity activity;
    private final EditText passwordEdit;
    private final PopupWindow popup;

    PayPasswordConfirmListener(Sure2OrderActivity activity, EditText passwordEdit, PopupWindow popup) {
        super();
        this.activity = activity;
        this.passwordEdit = passwordEdit;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        String password = passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(activity.context, "支付密码不能为空");
        } else {
            activity.couponAmount = password;
            // 256 shows the progress dialog
            activity.orderHandler.sendEmptyMessage(activity.msgShowProgress);
            // fromCart picks submitOrder; otherwise submitStoreOrder is used.
            if (activity.fromCart) {
                activity.submitOrder();
            } else {
                activity.submitStoreOrder();
            }
            activity.dismissPopup(popup);
        }
    }
}
