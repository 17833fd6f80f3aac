package cn.melvirio.jewelrystore.mycenter;

import android.content.Intent;
import android.view.View;

import cn.melvirio.jewelrystore.activity.CriticalGoodsActivity;
import app.bean.AccountInfo;

class CriticalGoodsClickListener implements View.OnClickListener {
    final MyOrderActivity.GoodsAdapter adapter;
	private final AccountInfo order;

    CriticalGoodsClickListener(MyOrderActivity.GoodsAdapter adapter1,AccountInfo order) {
        adapter = adapter1;
		this.order = order;
	}

	@Override
	public void onClick(View paramView) {
		if ("4".equals(order.getOrderStatus()))
		{
			Intent localIntent = new Intent(adapter.context, CriticalGoodsActivity.class);
			localIntent.putExtra("ID", order.getGoodsId());
			localIntent.putExtra("orderid", order.getId());
			localIntent.putExtra("image", order.getGoodsImgSrc());
			localIntent.putExtra("title", order.getGoodsTitle());
			adapter.activity. startActivityForResult(localIntent, 0x3EA);
		}
	}

}
