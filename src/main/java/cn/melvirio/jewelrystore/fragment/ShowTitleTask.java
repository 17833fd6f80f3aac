/*
 * Main-thread step that makes the category title visible after both category requests have
 * returned.
 */
package cn.melvirio.jewelrystore.fragment;

import android.view.View;

class ShowTitleTask implements Runnable
{
	final CategoryLoadTask loadTask;

	ShowTitleTask(CategoryLoadTask task)
	{
		loadTask = task;
	}

	@Override
	public void run()
	{
		loadTask.categoryFragment.titleText.setVisibility(View.VISIBLE);
	}
}
