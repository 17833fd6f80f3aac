package cn.melvirio.jewelrystore.activity;

import android.view.View;
import android.widget.AdapterView;

class BankItemClickListener2 implements AdapterView.OnItemClickListener {
    final ExchangeInfoActivity activity;

    BankItemClickListener2(ExchangeInfoActivity a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        activity.selectedBankIndex = i;
        activity.bankPopup.dismiss();
    }
}
