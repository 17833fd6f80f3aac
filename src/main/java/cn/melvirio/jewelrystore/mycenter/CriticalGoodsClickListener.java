/*
 * Opens CriticalGoodsActivity for one goods line of an order, passing its goods id, order id,
 * image and title. The result returns to the order list activity under request code 1002.
 */
package cn.melvirio.jewelrystore.mycenter;

import android.content.Intent;
import android.view.View;

import cn.melvirio.jewelrystore.activity.CriticalGoodsActivity;
import app.bean.AccountInfo;

class CriticalGoodsClickListener implements View.OnClickListener {
    final MyOrderActivity.GoodsAdapter adapter;
	private final AccountInfo goods;

    CriticalGoodsClickListener(MyOrderActivity.GoodsAdapter adapter1,AccountInfo goods) {
        adapter = adapter1;
		this.goods = goods;
	}

	@Override
	public void onClick(View paramView) {
		// Clicks do nothing unless the status string is exactly "4"; a null status also does
		// nothing, since equals is called on the literal.
		if ("4".equals(goods.getOrderStatus()))
		{
			Intent localIntent = new Intent(adapter.context, CriticalGoodsActivity.class);
			localIntent.putExtra("ID", goods.getGoodsId());
			localIntent.putExtra("orderid", goods.getId());
			localIntent.putExtra("image", goods.getGoodsImgSrc());
			localIntent.putExtra("title", goods.getGoodsTitle());
			adapter.activity.startActivityForResult(localIntent, 1002);
		}
	}

}
