/*
 * Opens AllGoodsAcitivity for a tapped category, passing the category's id as cid and its name as
 * category. It then sets the next_in/station transition animations.
 */
package cn.melvirio.jewelrystore.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.bean.CategoryItem;
import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.activity.AllGoodsAcitivity;
import cn.melvirio.jewelrystore.activity.BaseActivity;

class InitialCategoryGridClickListener implements AdapterView.OnItemClickListener
{
	final CategoryFragment categoryFragment;

	InitialCategoryGridClickListener(CategoryFragment fragment)
	{
		categoryFragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, final int pos, long id)
	{
		// pos indexes subCategories, so the grid must show that list in the same order.
		String cid = ((CategoryItem)categoryFragment.subCategories.get(pos)).id;
		String category = ((CategoryItem)categoryFragment.subCategories.get(pos)).name;
		Intent intent = new Intent(categoryFragment.mContext, AllGoodsAcitivity.class);
		intent.putExtra("cid", cid);
		intent.putExtra("category", category);
		// overridePendingTransition, called right after startActivity, applies the animations to
		// this launch; mContext must be a BaseActivity for the cast to succeed.
		categoryFragment.startActivity(intent);
		((BaseActivity)categoryFragment.mContext).overridePendingTransition(R.anim.next_in, R.anim.station);
	}
}
