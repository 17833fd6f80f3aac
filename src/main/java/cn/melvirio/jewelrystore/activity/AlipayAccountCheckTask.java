/*
 * Runnable that asks the Alipay SDK whether an account exists and posts the boolean answer to the
 * activity's payResultHandler as a message tagged 2.
 */
package cn.melvirio.jewelrystore.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayAccountCheckTask implements Runnable {
    final PayCenterActivity activity;

    AlipayAccountCheckTask(PayCenterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        PayTask payTask = new PayTask(activity);
        boolean b = payTask.checkAccountIfExist();
        Message msg = new Message();
        msg.what = 2;
        // The boolean is autoboxed so it can travel in Message.obj.
        msg.obj = b;
        activity.payResultHandler.sendMessage(msg);
    }
}
