/*
 * Builds the home page product grid on top of TaggedViewAdapter. createHolder makes a
 * RatingHolder, initHolder finds the griditem_homepage views and adds the stars, and bindItem
 * fills them from a HomeGoodsItem. getCount limits how many rows the grid requests.
 */
package cn.melvirio.jewelrystore.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bean.HomeGoodsItem;
import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.adapter.TaggedViewAdapter;
import cn.melvirio.jewelrystore.utils.ImageLoaderHelper;

import java.util.List;

class HomeGridAdapter extends TaggedViewAdapter
{
	final HomePageFragment homePageFragment;

	HomeGridAdapter(HomePageFragment fragment, Context context, List list)
	{
		super(context, list);
		homePageFragment = fragment;
	}

	@Override
	public View createItemView()
	{
		return View.inflate(homePageFragment.mContext, R.layout.griditem_homepage, null);
	}

	@Override
	public void bindItem(RatingHolder holder, int index)
	{
		HomeGoodsItem item = (HomeGoodsItem)getItems().get(index);
		holder.icon.setTag(Integer.valueOf(index));
		ImageLoaderHelper.loadImage(holder.icon, item.imgSrc);
		holder.titleText.setText(item.name);
		holder.oldPriceText.setText(item.oldPrice);
		holder.priceText.setText(item.price);
		// compositeScore goes through Integer.parseInt, so an empty or non-numeric score throws
		// NumberFormatException during binding.
		holder.setRating(Integer.parseInt(item.compositeScore));
	}

	@Override
	public void initHolder(RatingHolder holder, View view)
	{
		// starsLayout is assigned before addStarsToLayout is called on the same holder.
		holder.starsLayout = (LinearLayout)view.findViewById(R.id.ll_stars);
		holder.addStarsToLayout();
		holder.icon = ((ImageView)view.findViewById(R.id.iv_icon));
		holder.titleText = ((TextView)view.findViewById(R.id.tv_description));
		holder.oldPriceText = ((TextView)view.findViewById(R.id.tv_old_price));
		holder.priceText = ((TextView)view.findViewById(R.id.tv_recommed_price));
	}

	@Override
	public RatingHolder createHolder()
	{
		// This holder is built with true, unlike the plain RatingHolder() used by the category
		// grid.
		return new RatingHolder(true);
	}

	// The grid shows at most 12 items
	@Override
	public int getCount()
	{
		int count;
		// A null list counts as empty; 20 items report 12, and 5 items report 5.
		if(getItems() == null)
		{
			count = 0;
		} else if(getItems().size() > 12)
		{
			count = 12;
		} else
		{
			count = getItems().size();
		}

		return count;
	}
}
