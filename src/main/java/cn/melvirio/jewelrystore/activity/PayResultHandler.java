/*
 * Handler on PayCenterActivity that turns the raw Alipay result string from AlipayTask into UI
 * feedback. Only message 1 is handled; other message codes are ignored. The string is parsed into
 * a PayResult, and its status chooses one of three outcomes: open PayResultAcitivity as success,
 * show a pending toast and stay, or open PayResultAcitivity with type "400". Both outcomes that
 * open PayResultAcitivity also finish the pay screen.
 */
package cn.melvirio.jewelrystore.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import alipay.PayResult;

class PayResultHandler extends Handler {
    final PayCenterActivity activity;

    PayResultHandler(PayCenterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 1 carries the Alipay payment result
            case 1: {
                PayResult payResult = new PayResult((String) msg.obj);
                payResult.parseResult();
                String resultStatus = payResult.getResultStatus();
                System.out.println("resultStatus:" + resultStatus);
                // "9000" opens the result screen with no extra, and "8000" only shows a toast and
                // leaves the screen open. Any other status, including null, takes the failure
                // path.
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                    activity.openActivity(PayResultAcitivity.class);
                    activity.finish();
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(activity.context, PayResultAcitivity.class);
                    // The failure path differs from the success path in this "type" extra.
                    intent.putExtra("type", "400");
                    activity.startActivity(intent);
                    activity.finish();
                }
                break;
            }
            default:
                break;
        }
    }
}
