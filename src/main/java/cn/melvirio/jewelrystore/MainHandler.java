/*
 * Swaps MainActivity's currentFragment into the pager_content container whenever any message
 * arrives, whatever its what value, so callers only need to post a message.
 */
package cn.melvirio.jewelrystore;

import android.os.Handler;
import android.os.Message;

class MainHandler extends Handler {
	final MainActivity activity;

	MainHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.getSupportFragmentManager().beginTransaction().replace(R.id.pager_content, activity.currentFragment).commit();
	}
}
