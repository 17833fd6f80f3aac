/*
 * Handles the bind-phone verification code button: message 1001 shows the current countdown text,
 * and message 1002 ends the countdown.
 */
package cn.melvirio.jewelrystore;

import android.os.Handler;
import android.os.Message;

class BindPhoneHandler extends Handler {

	final BindPhoneActivity activity;

	BindPhoneHandler(BindPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// 验证码倒数
		case 1001:
			activity.btnCode.setText(activity.countdownText);
			break;
		// Makes the button clickable again, clears its text, zeroes the counter and cancels the
		// timer.
		case 1002:
			activity.btnCode.setClickable(true);
			activity.btnCode.setText("");
			activity.counter = 0;
			activity.countdownTimer.cancel();
			break;
		}
	}
}
