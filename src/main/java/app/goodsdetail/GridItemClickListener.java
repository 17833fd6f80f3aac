/*
 * Opens the detail screen for a tapped recommendation by passing its id as goodsID. It then
 * finishes the current detail activity, so the new screen replaces it.
 */
package app.goodsdetail;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.melvirio.jewelrystore.activity.GoodsDetailActivity;

import app.bean.GoodsDetailInfo;

class GridItemClickListener implements AdapterView.OnItemClickListener
{
	final GoodsDetailPage page;
	
	GridItemClickListener(GoodsDetailPage goodsDetailPage) {
		page = goodsDetailPage;
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int position,
			long id)
	{
		Intent intent=new Intent(page.context,GoodsDetailActivity.class);
		// position indexes recommendList directly, the same list the grid adapter shows.
		intent.putExtra("goodsID", ((GoodsDetailInfo.RecommendItem)page.goodsInfo.recommendList.get(position)).id);
		page.context.startActivity(intent);
		((GoodsDetailActivity)page.context).finish();
		
	}

}
