/*
 * Updates RegisterActivity's verification code button from timer messages posted to this handler:
 * 1001 shows countdownText, and 1002 ends the countdown.
 */
package cn.melvirio.jewelrystore;

import android.os.Handler;
import android.os.Message;

class RegisterHandler extends Handler {

    final RegisterActivity activity;
	RegisterHandler(RegisterActivity activity) {
	    this.activity = activity;
    }
	
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1001:
                activity.codeButton.setText(activity.countdownText);
                break;
            // Restores clickability, blanks the label, sets elapsedSeconds back to 0 and cancels
            // the timer; other what values are ignored.
            case 1002:
                activity.codeButton.setClickable(true);
                activity.codeButton.setText("");
                activity.elapsedSeconds = 0;
                activity.timer.cancel();
                break;
        }
    }
}
