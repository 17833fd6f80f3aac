/*
 * Stores the prepay map on PayCenterActivity, then builds and sends the Weixin pay request,
 * closing the progress dialog between those two steps.
 */
package cn.melvirio.jewelrystore.activity;

import java.util.Map;

import app.pay.PrepayTask;

class PayAuthCallback implements PrepayTask.PrepayCallback {
    final PayCenterActivity activity;

    PayAuthCallback(PayCenterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPrepayResult(Map result) {
        activity.prepayParams = result;
        activity.buildWeixinPayRequest();
        activity.progressDialog.dismiss();
        activity.sendWeixinPayRequest();
    }
}
