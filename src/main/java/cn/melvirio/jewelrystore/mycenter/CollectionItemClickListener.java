/*
 * Opens the goods detail screen for the tapped favourite and passes its goodsId under the
 * "goodsID" extra.
 */
package cn.melvirio.jewelrystore.mycenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.bean.CollectionGoods;
import cn.melvirio.jewelrystore.activity.GoodsDetailActivity;

/**
 * 每一条收藏列表点击事件
 */
class CollectionItemClickListener implements AdapterView.OnItemClickListener {
    final MyCollectionActivity activity;

    CollectionItemClickListener(MyCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent(activity.context, GoodsDetailActivity.class);
        // The position indexes the activity's current collectionList directly, so that list must
        // match what the adapter shows, and each item must be a CollectionGoods for the cast to
        // succeed.
        intent.putExtra("goodsID", ((CollectionGoods) activity.collectionList.get(position)).goodsId);
        activity.startActivity(intent);
    }
}
