/*
 * Loads the home page data, caches a fresh reply in preferences, and falls back to the cached copy
 * when the request returns null. A "200" reply is parsed by HomeData into the banner, timing,
 * flash-sale and hot-goods fields on HomePageFragment. HomeDataUpdateTask is then posted to show
 * them.
 */
package cn.melvirio.jewelrystore.fragment;

import android.text.TextUtils;

import app.shop.HomeData;
import cn.melvirio.jewelrystore.utils.HttpUtils2;
import cn.melvirio.jewelrystore.utils.ThreadUtils;
import cn.melvirio.jewelrystore.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class HomeDataLoadTask implements Runnable
{
	final HomePageFragment homePageFragment;

	HomeDataLoadTask(HomePageFragment fragment)
	{
		homePageFragment = fragment;
	}

	@Override
	public void run()
	{
		String newData = HttpUtils2.get(homePageFragment.mContext, "http://www.shop.example/appservice.asmx/GetHome");
		// The loading view is hidden before the outcome is known, so it is hidden on every path.
		homePageFragment.mHandler.sendEmptyMessage(BaseFragment.HIDE_LOADING);
		if(newData != null)
		{
			homePageFragment.preferences.edit().putString("homepageNetDate", newData).commit();
		} else
		{
			newData = homePageFragment.preferences.getString("homepageNetDate", "");
			ToastUtils.showToast(homePageFragment.mContext, "网络连接失败，请检查网络。");
			// With no cached copy the task stops here, and nothing is posted.
			if(TextUtils.isEmpty(newData))
			{
				return;
			}
		}

		try
		{
			JSONObject obj = new JSONObject(newData);
			// A code other than "200" returns early, so the views keep their earlier data.
			if("200".equals(obj.getString("code")))
			{
				HomeData data = new HomeData(obj);
				homePageFragment.topBannerList = data.parseBanners();
				homePageFragment.snapTime = data.parseTimeInfo();
				homePageFragment.middleProducts = data.parseFlashSales();
				homePageFragment.gridProducts = data.parseHotGoods();
			} else
			{
				ToastUtils.showToast(homePageFragment.mContext, "网络连接失败，请检查网络。");
				return;
			}
		} catch(JSONException e)
		{
			e.printStackTrace();
		}

		ThreadUtils.postToMainThread(new HomeDataUpdateTask(this));
	}
}
