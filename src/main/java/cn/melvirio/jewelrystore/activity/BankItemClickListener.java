/*
 * Item click listener for the bank list: it returns the tapped bank name to the calling activity
 * as the "selectBank" extra with RESULT_OK, then closes the picker.
 */
package cn.melvirio.jewelrystore.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class BankItemClickListener implements AdapterView.OnItemClickListener {
    final SelectBankActivity activity;

    BankItemClickListener(SelectBankActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int position, long l) {
        Intent intent = new Intent();
        // position indexes bankNames directly, so that array must be in the same order as the
        // list's rows.
        intent.putExtra("selectBank", activity.bankNames[position]);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
