/*
 * Runnable that passes the prepared order string to the Alipay SDK's PayTask.pay and forwards the
 * raw result string to payResultHandler as message 1, where PayResultHandler parses it.
 */
package cn.melvirio.jewelrystore.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayTask implements Runnable {
    final PayCenterActivity activity;
    private final String payInfo;

    AlipayTask(PayCenterActivity activity, String payInfo) {
        super();
        this.activity = activity;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        // The progress dialog is closed before pay() is called; the null and isShowing checks make
        // this a no-op when no dialog exists or it is already hidden.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        String result = alipay.pay(payInfo);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.payResultHandler.sendMessage(msg);
    }
}
