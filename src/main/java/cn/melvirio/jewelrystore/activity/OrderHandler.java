/*
 * Handler for Sure2OrderActivity's order progress. Message 256 shows a spinner dialog, creating it
 * once and reusing it, and dims the window to 0.7 alpha. Message 512 hides the dialog if it is
 * showing.
 */
package cn.melvirio.jewelrystore.activity;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

class OrderHandler extends Handler {
    final Sure2OrderActivity activity;

    OrderHandler(Sure2OrderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            // 256 shows the progress dialog
            case 256:
                // The dialog is built on first use. Its dismiss listener restores full alpha, so
                // the dimming ends however the dialog closes, including a user cancel, which
                // setCancelable(true) allows.
                if (activity.progressDialog == null) {
                    activity.progressDialog = new ProgressDialog(activity);
                    activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    activity.progressDialog.setTitle("");
                    activity.progressDialog.setMessage("拼命生成订单中。。。");
                    activity.progressDialog.setCancelable(true);
                    activity.progressDialog.setOnDismissListener(new OrderDialogDismissListener(this));
                    activity.progressDialog.show();
                } else {
                    activity.progressDialog.show();
                }
                // Dimming is applied on every show, including when an existing dialog is reused.
                activity.setWindowAlpha(0.7F);
                break;

            // 512 dismisses the progress dialog
            case 512:
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                break;

            default:
                break;
        }
    }
}
