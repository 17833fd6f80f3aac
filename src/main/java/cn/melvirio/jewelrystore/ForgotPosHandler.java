/*
 * Drives the verification code button on ForgotPosActivity from timer messages: 1001 copies
 * countdownText onto the button, and 1002 re-enables it and stops the countdown.
 */
package cn.melvirio.jewelrystore;

import android.os.Handler;
import android.os.Message;

class ForgotPosHandler extends Handler {

	final ForgotPosActivity activity;
	ForgotPosHandler(ForgotPosActivity activity) {
    	this.activity = activity;
    }
	

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any other what value is ignored apart from the base Handler call.
        switch (msg.what) {
            // 验证码倒数
        case 1001:
        	activity.codeBtn.setText(activity.countdownText);
            break;
        case 1002:
        	activity.codeBtn.setClickable(true);
        	activity.codeBtn.setText("");
        	activity.counter = 0;
        	activity.countdownTimer.cancel();
            break;
        }
    }
}
