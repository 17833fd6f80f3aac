/*
 * Fills rows of the limited-buy list with SnapshotInfo items through the TaggedViewAdapter hooks.
 * createItemView inflates a row, createHolder and initHolder cache its image and text views in a
 * RatingHolder, and bindItem fills them for a position.
 */
package cn.melvirio.jewelrystore.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.adapter.TaggedViewAdapter;

import app.bean.SnapshotInfo;
import java.util.List;

class LimitedBuyAdapter extends TaggedViewAdapter {
    final LimitedBuyActivity activity;

    LimitedBuyAdapter(LimitedBuyActivity activity, Context context,
                      List items) {
        super(context, items);

        this.activity = activity;
    }

    @Override
    public View createItemView() {
        // Inflates with the activity's context, not the one given to the constructor, and with no
        // parent view.
        return View.inflate(activity.context,
                            R.layout.viewpageritem_homepage_recommend, null);
    }

    @Override
    public void bindItem(RatingHolder holder, int position) {
        // Each item is cast to SnapshotInfo, so the list passed in must hold only that type or a
        // ClassCastException follows.
        SnapshotInfo info = (SnapshotInfo) getItems().get(position);
        // imageResId is used as a drawable resource id, so the icon comes from the app's own
        // resources.
        holder.icon.setImageResource(info.imageResId);
        holder.description.setText(info.description);
        holder.oldPrice.setText(info.oldPrice);
        holder.recommendPrice.setText(info.price);
    }

    @Override
    public void initHolder(RatingHolder holder, View view) {
        holder.icon = (ImageView) view.findViewById(R.id.iv_icon);
        holder.description = (TextView) view.findViewById(R.id.tv_description);
        holder.oldPrice = (TextView) view.findViewById(R.id.tv_old_price);
        holder.recommendPrice = (TextView) view
                .findViewById(R.id.tv_recommed_price);
    }

    @Override
    public RatingHolder createHolder() {
        return new RatingHolder();
    }

}
