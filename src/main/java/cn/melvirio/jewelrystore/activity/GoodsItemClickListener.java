/*
 * Opens GoodsDetailActivity for the tapped grid cell and passes, under the key goodsID, the id of
 * the CollectionGoods at that position in the activity's goodsList. The position indexes goodsList
 * directly, so the grid must show that same list in the same order.
 */
package cn.melvirio.jewelrystore.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.bean.CollectionGoods;

class GoodsItemClickListener implements AdapterView.OnItemClickListener {
    final AllGoodsAcitivity activity;

    GoodsItemClickListener(AllGoodsAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity.context, GoodsDetailActivity.class);
        intent.putExtra("goodsID", ((CollectionGoods) activity.goodsList.get(position)).id);
        activity.startActivity(intent);
    }
}
