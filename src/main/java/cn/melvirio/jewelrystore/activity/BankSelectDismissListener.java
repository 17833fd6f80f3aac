package cn.melvirio.jewelrystore.activity;

import android.widget.PopupWindow;

class BankSelectDismissListener implements PopupWindow.OnDismissListener {
    final ExchangeInfoActivity activity;

    BankSelectDismissListener(ExchangeInfoActivity a) {
        activity = a;
    }

    @Override
    public void onDismiss() {
        ExchangeInfoActivity.setWindowAlpha(activity, 1.0F);
        if (activity.selectedBankIndex != -1) {
            activity.bankSelectView.setText((CharSequence) activity.bankList.get(activity.selectedBankIndex));
            activity.bankName = (String) activity.bankList.get(activity.selectedBankIndex);
        }
    }
}
