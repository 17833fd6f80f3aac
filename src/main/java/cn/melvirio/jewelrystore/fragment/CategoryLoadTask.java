/*
 * Fetches the category lists for pid 0 and pid 1 and stores the parsed results on
 * CategoryFragment. When both requests return, it caches the top-level reply, shows the title, and
 * parses both replies through one shared CategoryList. It then loads the sub-categories for index
 * 0. Otherwise it hides the loading view and rebuilds only the top-level list from the cache. View
 * work is posted with ThreadUtils.postToMainThread or sent to mHandler.
 */
package cn.melvirio.jewelrystore.fragment;

import android.text.TextUtils;

import app.shop.CategoryList;
import cn.melvirio.jewelrystore.utils.HttpUtils2;
import cn.melvirio.jewelrystore.utils.ThreadUtils;
import cn.melvirio.jewelrystore.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class CategoryLoadTask implements Runnable
{
	final CategoryFragment categoryFragment;

	CategoryLoadTask(CategoryFragment fragment)
	{
		categoryFragment = fragment;
	}

	@Override
	public void run()
	{
		String topData = HttpUtils2.get(categoryFragment.mContext, "http://www.shop.example/appservice.asmx/ClassList?pid=0");
		String subData = HttpUtils2.get(categoryFragment.mContext, "http://www.shop.example/appservice.asmx/ClassList?pid=1");
		// Both replies are needed; if either is null, the cached path is taken.
		if(topData != null && subData != null)
		{
			// Only the top-level reply is cached, so the offline path cannot rebuild
			// subCategories.
			categoryFragment.preferences.edit().putString("categoryNetDate", topData).commit();
			ThreadUtils.postToMainThread(new ShowTitleTask(this));
			try
			{
				categoryFragment.categoryList = new CategoryList(new JSONObject(topData));
				categoryFragment.categories = categoryFragment.categoryList.parseCategories();

				// categories is parsed before setData gets the sub-category reply; the same
				// CategoryList then yields subCategories.
				categoryFragment.categoryList.setData(new JSONObject(subData));
				categoryFragment.subCategories = categoryFragment.categoryList.parseCategories();

				ThreadUtils.postToMainThread(new NotifyCategoryTask(this));
				// This runs on the task's own thread, after the list refresh has been posted.
				categoryFragment.loadSubCategories(0);
			} catch(JSONException e)
			{
				e.printStackTrace();
				return;
			}
		} else
		{
			// Offline: fall back to the cached category data
			categoryFragment.mHandler.sendEmptyMessage(BaseFragment.HIDE_LOADING);
			String newData = categoryFragment.preferences.getString("categoryNetDate", "");
			ToastUtils.showToast(categoryFragment.mContext, "网络连接失败，请检查网络。");
			// An empty cache, for example on a first run with no network, leaves categories
			// unchanged and posts nothing.
			if(!TextUtils.isEmpty(newData))
			{
				try
				{
					categoryFragment.categoryList = new CategoryList(new JSONObject(newData));
					categoryFragment.categories = categoryFragment.categoryList.parseCategories();

					ThreadUtils.postToMainThread(new NotifyCategoryTask(this));
				} catch(JSONException e)
				{
					e.printStackTrace();
				}
			}
		}
	}
}
