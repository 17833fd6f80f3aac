/*
 * Click handler that opens AllGoodsAcitivity from the home page through the fragment's navigateTo
 * helper.
 */
package cn.melvirio.jewelrystore.fragment;

import android.view.View;

import cn.melvirio.jewelrystore.activity.AllGoodsAcitivity;

class HomeSearchClickListener implements View.OnClickListener
{
	final HomePageFragment homePageFragment;

	HomeSearchClickListener(HomePageFragment fragment)
	{
		homePageFragment = fragment;
	}

	@Override
	public void onClick(View view)
	{
		homePageFragment.navigateTo(AllGoodsAcitivity.class);
	}
}
