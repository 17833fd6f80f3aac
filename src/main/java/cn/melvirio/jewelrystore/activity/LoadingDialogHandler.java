/*
 * Shows or hides the activity's shared loading dialog in response to messages. SHOW_LOADING
 * creates the dialog on first use and shows it only if it is hidden. HIDE_LOADING dismisses it
 * only if it exists and is showing, so repeated messages change nothing.
 */
package cn.melvirio.jewelrystore.activity;

import android.os.Handler;
import android.os.Message;

import app.dialog.LoadingDialog;

class LoadingDialogHandler extends Handler {

	final BaseActivity activity;

	LoadingDialogHandler(BaseActivity a) {
		activity = a;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Messages with any other what value are ignored.
		switch (msg.what) {
			case BaseActivity.SHOW_LOADING:
				if (activity.pendingDialog == null){									
					activity.pendingDialog = new LoadingDialog(activity);
				}
				if (!activity.pendingDialog.isShowing()){							
					activity.pendingDialog.show();
				}
				break;

			case BaseActivity.HIDE_LOADING:
				if (activity.pendingDialog != null && activity.pendingDialog.isShowing()){									
					activity.pendingDialog.dismiss();
				}
				break;
		}
	}
}
