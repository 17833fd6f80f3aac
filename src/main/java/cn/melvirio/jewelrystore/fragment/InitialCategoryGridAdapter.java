/*
 * Fills the category grid from CategoryItem entries using the griditem_category layout, with a
 * plain RatingHolder that holds only an icon and a name. An item with an image source is loaded
 * through ImageLoaderHelper; an item without one shows default_pic.
 */
package cn.melvirio.jewelrystore.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bean.CategoryItem;
import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.adapter.TaggedViewAdapter;
import cn.melvirio.jewelrystore.utils.ImageLoaderHelper;

import java.util.List;

class InitialCategoryGridAdapter extends TaggedViewAdapter
{
	final CategoryFragment categoryFragment;

	InitialCategoryGridAdapter(CategoryFragment fragment, Context context, List list)
	{
		super(context, list);
		categoryFragment = fragment;
	}

	@Override
	public View createItemView()
	{
		return View.inflate(categoryFragment.mContext, R.layout.griditem_category, null);
	}

	@Override
	public void bindItem(RatingHolder holder, int index)
	{
		CategoryItem item = (CategoryItem)getItems().get(index);
		holder.titleText.setText(item.name);
		holder.icon.setTag(Integer.valueOf(index));
		if(!TextUtils.isEmpty(item.imgSrc))
		{
			ImageLoaderHelper.loadImage(holder.icon, item.imgSrc);
		} else
		{
			// Setting default_pic explicitly also replaces any image left over in a reused row
			// view.
			holder.icon.setImageResource(R.drawable.default_pic);
		}
	}

	@Override
	public void initHolder(RatingHolder holder, View view)
	{
		holder.icon = ((ImageView)view.findViewById(R.id.category_image));
		// Only these two views are looked up; the holder's other fields stay unset for this
		// layout.
		holder.titleText = ((TextView)view.findViewById(R.id.category_name));
	}

	@Override
	public RatingHolder createHolder()
	{
		return new RatingHolder();
	}
}
