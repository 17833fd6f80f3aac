/*
 * Opens GoodsDetailActivity for a tapped footprint row and passes that row's goodsId as the
 * "goodsID" extra.
 */
package cn.melvirio.jewelrystore.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.bean.CollectionGoods;

class MyTrailItemClickListener implements AdapterView.OnItemClickListener {
    final MyTrailActivity activity;

    MyTrailItemClickListener(MyTrailActivity activity) {
        super();
        this.activity = activity;
    }


    @Override
    public void onItemClick(AdapterView adapterview, View view, int position, long l) {
        Intent intent = new Intent(activity.context, GoodsDetailActivity.class);
        // position indexes the activity's trails list, whose elements are cast to CollectionGoods;
        // this must be the same list the adapter shows.
        intent.putExtra("goodsID", ((CollectionGoods) activity.trails.get(position)).goodsId);
        activity.startActivity(intent);
    }
}
