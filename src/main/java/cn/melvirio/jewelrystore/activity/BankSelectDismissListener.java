/*
 * Runs each time the bank popup closes. It restores full window opacity and, when a row was
 * picked, shows that bank and stores it as bankname.
 */
package cn.melvirio.jewelrystore.activity;

import android.widget.PopupWindow;

class BankSelectDismissListener implements PopupWindow.OnDismissListener {
    final ExchangeInfoActivity activity;

    BankSelectDismissListener(ExchangeInfoActivity a) {
        activity = a;
    }

    @Override
    public void onDismiss() {
        activity.setWindowAlpha(1.0F);
        // An index of -1 is skipped, so closing the popup with no pick leaves the shown bank and
        // bankname unchanged.
        if (activity.selectedBankIndex != -1) {
            activity.selectedBank.setText((CharSequence) activity.bankList.get(activity.selectedBankIndex));
            activity.bankname = (String) activity.bankList.get(activity.selectedBankIndex);
        }
    }
}
