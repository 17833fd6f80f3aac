package cn.melvirio.jewelrystore.fragment;

import android.view.View;

class ShowLoadingTask implements Runnable
{
	final CategoryLoadTask loadTask;

	ShowLoadingTask(CategoryLoadTask task)
	{
		loadTask = task;
	}

	@Override
	public void run()
	{
		loadTask.categoryFragment.titleText.setVisibility(View.VISIBLE);
	}
}
