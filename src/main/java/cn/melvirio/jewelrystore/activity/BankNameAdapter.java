/*
 * Feeds ExchangeInfoActivity's bank names to a list view. Each row is a bare TextView that also
 * serves as the holder's nameText, so no layout is inflated.
 */
package cn.melvirio.jewelrystore.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.melvirio.jewelrystore.adapter.TaggedViewAdapter;

import java.util.List;

class BankNameAdapter extends TaggedViewAdapter {
    final ExchangeInfoActivity activity;

    BankNameAdapter(ExchangeInfoActivity a, Context context, List list) {
        super(context, list);
        activity = a;
    }

    @Override
    public View createItemView() {
        return new TextView(activity.context);
    }

    @Override
    public void bindItem(RatingHolder ratingholder, int position) {
        // Padding and text colour are set again on every bind, because these rows have no layout
        // resource to style them.
        ratingholder.nameText.setPadding(0, 20, 0, 20);
        ratingholder.nameText.setTextColor(Color.rgb(69, 69, 69));
        // Each item is cast to String, so the list must hold only strings.
        ratingholder.nameText.setText((String) getItems().get(position));
    }

    @Override
    public void initHolder(RatingHolder ratingholder, View view) {
        ratingholder.nameText = (TextView) view;
    }

    @Override
    public RatingHolder createHolder() {
        return new RatingHolder();
    }
}
