/*
 * Handles taps on the goods rows inside one order of the order list by opening GoodsDetailActivity
 * for the tapped entry's goods id.
 */
package cn.melvirio.jewelrystore.mycenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.melvirio.jewelrystore.activity.GoodsDetailActivity;
import app.bean.AccountInfo;

import java.util.List;

class OrderListGoodsClickListener implements AdapterView.OnItemClickListener {final
   
    MyOrderActivity.OrderAdapter adapter;private final List goodsList;

    OrderListGoodsClickListener(MyOrderActivity.OrderAdapter adapter1,List paramList) {
        adapter = adapter1;
		goodsList = paramList;
	}

	@Override
	public void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
		Intent localIntent = new Intent(adapter.context, GoodsDetailActivity.class);
		// The tapped position indexes the goodsList given at construction. Its elements must be
		// AccountInfo or the cast fails.
		localIntent.putExtra("goodsID", ((AccountInfo) goodsList.get(paramInt)).getGoodsId());
		// Started from the adapter's context without asking for a result, unlike the other
		// order-list screens.
		adapter.context. startActivity(localIntent);
	}

}
