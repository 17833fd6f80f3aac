/*
 * Shows the welcome layout and, five seconds later, lets WelcomeHandler choose and start the next
 * screen.
 */
package cn.melvirio.jewelrystore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

/**
 * 
 * @ClassName: WelcomeActivity
 * @Description: 欢迎activity
 */
public class WelcomeActivity extends Activity {

	Intent launchIntent;

	private Handler mHandler = new WelcomeHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		
		mHandler.sendEmptyMessageDelayed(1, 5000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing the pending message stops the delayed navigation if the screen is closed before
		// 5000 ms pass.
		mHandler.removeMessages(1);
	}

	
}
