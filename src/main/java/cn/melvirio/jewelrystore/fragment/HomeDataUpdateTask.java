/*
 * Runs on the main thread after HomeDataLoadTask and moves its parsed fields into the views. It
 * fills the recommend grid, the top and middle pagers with their indicator points, and the
 * countdown times. A section whose field is null is skipped, so a partial parse still fills the
 * other sections. The countdown starts by sending code 128 to the fragment's handler.
 */
package cn.melvirio.jewelrystore.fragment;

import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.adapter.PagerBaseAdapter;
import cn.melvirio.jewelrystore.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class HomeDataUpdateTask implements Runnable
{
	final HomeDataLoadTask loadTask;

	HomeDataUpdateTask(HomeDataLoadTask task)
	{
		loadTask = task;
	}

	@Override
	public void run()
	{
		// A null grid list is the only case that shows a toast here.
		if(loadTask.homePageFragment.gridProducts != null)
		{
			loadTask.homePageFragment.recommendAdapter.setItems(loadTask.homePageFragment.gridProducts);
			loadTask.homePageFragment.recommendAdapter.notifyDataSetChanged();
		} else
		{
			ToastUtils.showToast(loadTask.homePageFragment.mContext, "网络连接异常");
		}

		if(loadTask.homePageFragment.topBannerList != null)
		{
			// A new adapter is built on every update and replaces any earlier one.
			loadTask.homePageFragment.topAdapter = new PagerBaseAdapter(loadTask.homePageFragment.mContext, 0, true);
			loadTask.homePageFragment.topAdapter.setItems(loadTask.homePageFragment.topBannerList);
			// The number of points passed equals the number of banners.
			loadTask.homePageFragment.topBanner.setupPoints(loadTask.homePageFragment.topBannerList.size(), loadTask.homePageFragment.topPoints);
			loadTask.homePageFragment.topBanner.setMyAdapter(loadTask.homePageFragment.topAdapter);
		}

		if(loadTask.homePageFragment.middleProducts != null)
		{
			loadTask.homePageFragment.middleAdapter = new PagerBaseAdapter(loadTask.homePageFragment.mContext, R.layout.viewpageritem_homepage_recommend, true);
			loadTask.homePageFragment.middleAdapter.setItems(loadTask.homePageFragment.middleProducts);
			loadTask.homePageFragment.middleBanner.setupPoints(loadTask.homePageFragment.middleProducts.size(), loadTask.homePageFragment.middlePoints);
			loadTask.homePageFragment.middleBanner.setMyAdapter(loadTask.homePageFragment.middleAdapter);
		}

		try
		{
			if(loadTask.homePageFragment.snapTime != null)
			{
				// Both times must be in yyyy-MM-dd HH:mm:ss form; a ParseException on either one
				// skips sending 128, so the countdown never starts.
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				loadTask.homePageFragment.startTime = format.parse(loadTask.homePageFragment.snapTime.snapBeginTime);
				loadTask.homePageFragment.endTime = format.parse(loadTask.homePageFragment.snapTime.snapEndTime);
				loadTask.homePageFragment.currentTime = new Date();
				// handler is the CountdownHandler set by HomeHandlerInitTask; code 128 starts its
				// waiting phase.
				loadTask.homePageFragment.handler.sendEmptyMessage(128);
			}
		} catch(ParseException e)
		{
			e.printStackTrace();
		}
	}
}
