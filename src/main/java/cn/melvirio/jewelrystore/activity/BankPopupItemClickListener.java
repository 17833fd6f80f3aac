/*
 * Records which bank row was tapped and closes the popup. The choice is applied by the popup's
 * dismiss listener, which reads selectedBankIndex.
 */
package cn.melvirio.jewelrystore.activity;

import android.view.View;
import android.widget.AdapterView;

class BankPopupItemClickListener implements AdapterView.OnItemClickListener {
    final ExchangeInfoActivity activity;

    BankPopupItemClickListener(ExchangeInfoActivity a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int position, long l) {
        activity.selectedBankIndex = position;
        activity.bankPopup.dismiss();
    }
}
