/*
 * Draws CollectionGoods entries as grid cells with an image, name, price and star rating, built on
 * TaggedViewAdapter's holder scheme. The overrides split creating a cell (createItemView,
 * createHolder, initHolder) from filling it for one position (bindItem). initHolder must have
 * looked up every view before bindItem writes to it.
 */
package cn.melvirio.jewelrystore.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bean.CollectionGoods;
import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.adapter.TaggedViewAdapter;
import cn.melvirio.jewelrystore.utils.ImageLoaderHelper;
import cn.melvirio.jewelrystore.utils.ToastUtils;

import java.util.List;

class GoodsGridAdapter extends TaggedViewAdapter {
    final AllGoodsAcitivity activity;

    GoodsGridAdapter(AllGoodsAcitivity activity, Context context, List items) {
        super(context, items);
        this.activity = activity;
    }

    @Override
    public View createItemView() {
        return View.inflate(activity.context, R.layout.griditem_allgoods, null);
    }

    @Override
    public void bindItem(RatingHolder holder, int position) {
        CollectionGoods collectionGoods = (CollectionGoods) getItems().get(position);
        // The position is stored as the image view's tag before the image is requested.
        holder.icon.setTag(position);
        // The old picture is cleared first so that a reused cell does not show the previous item's
        // image while the new one loads.
        ToastUtils.clearImage(holder.icon);
        // 加载
        ImageLoaderHelper.loadImage(holder.icon, collectionGoods.imgSrc);
        holder.description.setText(collectionGoods.name);
        holder.recommendPrice.setText(collectionGoods.price);
        // compositeScore arrives as text. Integer.parseInt throws NumberFormatException for
        // anything but a whole number, e.g. "4.5".
        holder.setRating(Integer.parseInt(collectionGoods.compositeScore));
    }

    @Override
    public void initHolder(RatingHolder holder, View view) {
        holder.starsLayout = (LinearLayout) view.findViewById(R.id.ll_stars);
        // The stars layout is looked up before addStarsToLayout runs on the holder.
        holder.addStarsToLayout();
        holder.icon = (ImageView) view.findViewById(R.id.iv_icon);
        holder.description = (TextView) view.findViewById(R.id.tv_description);
        holder.recommendPrice = (TextView) view.findViewById(R.id.tv_recommed_price);
    }

    @Override
    public RatingHolder createHolder() {
        return new RatingHolder(true);
    }
}
