/*
 * Drives the home page flash-sale countdown as a chain of two message codes that repost
 * themselves. Code 128 shows the start time and checks once a second whether the start is reached.
 * Code 256 shows the time left and reposts itself each second until the countdown expires. Both
 * codes read and write timing fields on the HomePageFragment, reached through the
 * HomeHandlerInitTask that created this handler. updateSnapState receives phase values 0, 1 and 2
 * as the sale moves along.
 */
package cn.melvirio.jewelrystore.fragment;

import android.os.Handler;
import android.os.Message;

import java.util.Date;

class CountdownHandler extends Handler
{
	final HomeHandlerInitTask initTask;

	CountdownHandler(HomeHandlerInitTask task)
	{
		super();
		initTask = task;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch(msg.what)
		{
		// Waiting for the sale to start
		case 128:
		{
			// firstLoad limits this phase update to the first tick instead of every poll.
			if(initTask.homePageFragment.firstLoad)
			{
				initTask.homePageFragment.updateSnapState(0);
				initTask.homePageFragment.firstLoad = false;
			}

			initTask.homePageFragment.saleStarted = false;
			initTask.homePageFragment.snapStatus.setText("未开始");
			initTask.homePageFragment.snapHour.setText("" + initTask.homePageFragment.startTime.getHours());
			String min = "" + initTask.homePageFragment.startTime.getMinutes();
			// Minutes are padded to two digits, so 5 becomes "05"; hours are shown unpadded.
			String pmin = min.length() == 1 ? "0" + min : min;
			initTask.homePageFragment.snapMin.setText(pmin);
			initTask.homePageFragment.snapSec.setText("00");
			initTask.homePageFragment.currentTime = new Date();
			// millisToStart is refreshed from the clock on every tick, before isStartReached is
			// consulted.
			initTask.homePageFragment.millisToStart = initTask.homePageFragment.startTime.getTime() - initTask.homePageFragment.currentTime.getTime();
			// Once the start is reached, isCountdownExpired picks between the ended display with
			// dashes and moving to code 256; neither branch reposts 128.
			if(initTask.homePageFragment.isStartReached())
			{
				if(initTask.homePageFragment.isCountdownExpired())
				{
					initTask.homePageFragment.updateSnapState(2);
					initTask.homePageFragment.snapStatus.setText("已结束");
					initTask.homePageFragment.snapHour.setText("--");
					initTask.homePageFragment.snapMin.setText("--");
					initTask.homePageFragment.snapSec.setText("--");
				} else
				{
					initTask.homePageFragment.updateSnapState(1);
					sendEmptyMessageDelayed(256, 1000);
				}
			} else
			{
				// Polling repeats every 1000 ms until isStartReached holds.
				sendEmptyMessageDelayed(128, 1000);
			}
			break;
		}
		// Counting down to the end of the sale
		case 256:
		{
			initTask.homePageFragment.saleStarted = true;
			initTask.homePageFragment.snapStatus.setText("还剩");
			initTask.homePageFragment.snapHour.setText(initTask.homePageFragment.getHourText());
			// Minute and second texts of one character get a leading zero, so 7 shows as "07".
			initTask.homePageFragment.snapMin.setText(initTask.homePageFragment.getMinuteText().length() == 1 ? "0" + initTask.homePageFragment.getMinuteText() : initTask.homePageFragment.getMinuteText());
			initTask.homePageFragment.snapSec.setText(initTask.homePageFragment.getSecondText().length() == 1 ? "0" + initTask.homePageFragment.getSecondText() : initTask.homePageFragment.getSecondText());
			initTask.homePageFragment.currentTime = new Date();
			// remainingMillis is recomputed from the current clock before isCountdownExpired is
			// checked.
			initTask.homePageFragment.remainingMillis = initTask.homePageFragment.endTime.getTime() - initTask.homePageFragment.currentTime.getTime();
			if(initTask.homePageFragment.isCountdownExpired())
			{
				initTask.homePageFragment.updateSnapState(2);
				initTask.homePageFragment.snapStatus.setText("已结束");
				initTask.homePageFragment.snapHour.setText("--");
				initTask.homePageFragment.snapMin.setText("--");
				initTask.homePageFragment.snapSec.setText("--");
			} else
			{
				// The chain ends only when isCountdownExpired returns true; until then each tick
				// schedules the next.
				sendEmptyMessageDelayed(256, 1000);
			}
			break;
		}
		}
	}
}
