/*
 * Adapts the activity's parallel bankNames and bankIcons arrays to a list with one row per name,
 * reusing recycled rows.
 */
package cn.melvirio.jewelrystore.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melvirio.jewelrystore.R;

/**
 * 银行列表：图标加银行名，顺序与bankNames一致
 */
class BankListAdapter extends BaseAdapter {
    final SelectBankActivity activity;

    BankListAdapter(SelectBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The count comes from bankNames alone, so bankIcons must be at least as long, or getView
        // throws ArrayIndexOutOfBoundsException.
        return activity.bankNames.length;
    }

    @Override
    public Object getItem(int position) {
        return activity.bankNames[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.listitem_bank_item, null);
        }
        TextView bankText = (TextView) convertView.findViewById(R.id.tv_bank);
        bankText.setText(activity.bankNames[position]);
        // Draws the icon to the left of the text; an icon id of 0 shows no drawable.
        bankText.setCompoundDrawablesWithIntrinsicBounds(activity.bankIcons[position], 0, 0, 0);
        return convertView;
    }
}
