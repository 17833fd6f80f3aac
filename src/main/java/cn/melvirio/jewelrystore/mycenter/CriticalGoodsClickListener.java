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
		if ("4".equals(order.getRemark()))
		{
			Intent localIntent = new Intent(adapter.context, CriticalGoodsActivity.class);
			localIntent.putExtra("ID", order.getMobile());
			localIntent.putExtra("orderid", order.getName());
			localIntent.putExtra("image", order.getCity());
			localIntent.putExtra("title", order.getGender());
			adapter.activity.startActivityForResult(localIntent, 1002);
		}
	}

}
