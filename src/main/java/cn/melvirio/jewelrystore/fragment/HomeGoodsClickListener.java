/*
 * Opens GoodsDetailActivity for a tapped home grid item and passes the item's id from the
 * recommend adapter's list as a String goodsID extra.
 */
package cn.melvirio.jewelrystore.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.bean.HomeGoodsItem;
import cn.melvirio.jewelrystore.activity.GoodsDetailActivity;

class HomeGoodsClickListener implements AdapterView.OnItemClickListener
{
	final HomePageFragment homePageFragment;

	HomeGoodsClickListener(HomePageFragment fragment)
	{
		homePageFragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		Intent intent = new Intent(homePageFragment.mContext, GoodsDetailActivity.class);
		// position indexes the adapter's full list, of which the grid shows at most the first 12
		// entries.
		intent.putExtra("goodsID", "" + ((HomeGoodsItem)homePageFragment.recommendAdapter.getItems().get(position)).id);
		homePageFragment.startActivity(intent);
	}
}
