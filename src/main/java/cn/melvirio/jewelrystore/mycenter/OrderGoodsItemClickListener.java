/*
 * Opens the goods detail screen for a tapped order item, reading the goods id from the list passed
 * in at construction.
 */
package cn.melvirio.jewelrystore.mycenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.bean.AccountInfo;
import cn.melvirio.jewelrystore.activity.GoodsDetailActivity;

import java.util.List;

/**
 *
 *商品的条目点击事件
 */
class OrderGoodsItemClickListener implements AdapterView.OnItemClickListener {
    final OrderDetailActivity activity;
    private final List orderGoods;

    OrderGoodsItemClickListener(OrderDetailActivity activity, List orderGoods) {
        this.activity = activity;
        this.orderGoods = orderGoods;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        // position indexes the orderGoods list held here, so it must be the same list the adapter
        // shows, and each item must be an AccountInfo for the cast to succeed.
        intent.putExtra("goodsID", ((AccountInfo) orderGoods.get(position)).getGoodsId());
        activity.startActivity(intent);
    }
}
