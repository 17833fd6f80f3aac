/*
 * Shows a message's obj text as a short toast when what is 3, using the context ShareUtils stored
 * last. Other codes are ignored.
 */
package cn.melvirio.jewelrystore.utils;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ShareMessageHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 3:
			Toast.makeText(ShareUtils.context, msg.obj.toString(),
					Toast.LENGTH_SHORT).show();
			break;

		default:
			break;
		}
	}

}
