/*
 * Creates the fragment's CountdownHandler; the handler binds to the Looper of whichever thread
 * runs this task.
 */
package cn.melvirio.jewelrystore.fragment;

class HomeHandlerInitTask implements Runnable
{
	final HomePageFragment homePageFragment;

	HomeHandlerInitTask(HomePageFragment fragment)
	{
		homePageFragment = fragment;
	}

	@Override
	public void run()
	{
		homePageFragment.handler = new CountdownHandler(this);
	}
}
