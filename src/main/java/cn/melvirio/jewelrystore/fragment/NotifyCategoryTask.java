/*
 * Main-thread step that refreshes the category title list after CategoryLoadTask updates
 * categories.
 */
package cn.melvirio.jewelrystore.fragment;

class NotifyCategoryTask implements Runnable
{
	final CategoryLoadTask loadTask;

	NotifyCategoryTask(CategoryLoadTask task)
	{
		loadTask = task;
	}

	@Override
	public void run()
	{
		loadTask.categoryFragment.titleAdapter.notifyDataSetChanged();
	}
}
