/*
 * Binds recommended goods to grid cells for GoodsDetailPage. It follows the same create, init and
 * bind cycle as the comment adapter, with one RatingHolder per cell. Each cell shows an image, a
 * name, the old price, the current price and a star rating.
 */
package app.goodsdetail;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.adapter.TaggedViewAdapter;
import cn.melvirio.jewelrystore.utils.ImageLoaderHelper;

import app.bean.GoodsDetailInfo;

import java.util.List;

class GoodsGridAdapter extends TaggedViewAdapter {
	final GoodsDetailPage page;

	GoodsGridAdapter(GoodsDetailPage goodsDetailPage, Context context, List list) {
		super(context, list);
		page = goodsDetailPage;
	}

	@Override
	public View createItemView() {
		return View.inflate(page.context, R.layout.griditem_homepage, null);
	}

	@Override
	public void bindItem(RatingHolder holder, int position) {
		// Items must be RecommendItem, the type held in goodsInfo.recommendList.
		GoodsDetailInfo.RecommendItem item = (GoodsDetailInfo.RecommendItem) getItems()
				.get(position);
		holder.icon.setTag(position);
		ImageLoaderHelper.loadImage(holder.icon, item.imgSrc);
		holder.descView.setText(item.name);
		holder.textTop.setText(item.oldPrice);
		holder.textBottom.setText(item.price);
		// compositeScore must be an integer string. "4" gives a rating of 4, while a value such as
		// "4.5" throws NumberFormatException.
		holder.setRating(Integer.parseInt(item.compositeScore));
	}

	@Override
	public void initHolder(RatingHolder holder, View convertView) {
		holder.starsLayout = (LinearLayout) convertView
				.findViewById(R.id.ll_stars);
		holder.addStarsToLayout();
		holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
		holder.descView = (TextView) convertView
				.findViewById(R.id.tv_description);
		holder.textTop = (TextView) convertView.findViewById(R.id.tv_old_price);
		holder.textBottom = (TextView) convertView
				.findViewById(R.id.tv_recommed_price);
	}

	@Override
	public RatingHolder createHolder() {
		return new RatingHolder(true);
	}
}
