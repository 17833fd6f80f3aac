/*
 * Sends the user's exchange request to the mall web service and shows the server's reply message
 * as a toast. It reads money, username, cardnum and bankname from ExchangeInfoActivity, so those
 * fields must be filled before the task runs.
 */
package cn.melvirio.jewelrystore.activity;

import android.net.Uri;

import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.EncryptUtils;
import cn.melvirio.jewelrystore.utils.HttpUtils2;
import cn.melvirio.jewelrystore.utils.Md5Utils;
import cn.melvirio.jewelrystore.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ExchangeRequestTask implements Runnable {
    final ExchangeInfoActivity activity;

    ExchangeRequestTask(ExchangeInfoActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        // The token is the MD5 of the user id. The amount goes through EncryptUtils, while the
        // name, card number and bank are only URL-encoded with Uri.encode.
        String url = String.format("http://www.mall-service.example/appservice.asmx/Exchange?token=%s&uID=%s&money=%s&user_name=%s&account=%s&bank_name=%s"
                , Md5Utils.md5(BaseApplication.userId), BaseApplication.userId,
                EncryptUtils.encode(activity.money), Uri.encode(activity.username),
                Uri.encode(activity.cardnum), Uri.encode(activity.bankname));
        // A null response means the connection failed and triggers a toast. A body that is not
        // valid JSON, or has no message key, only prints a stack trace and shows nothing.
        String content = HttpUtils2.get(activity.context, url);
        if (content == null) {
            ToastUtils.showToast(activity.context, "联网失败，请检查网络");
        } else {
            try {
                JSONObject jsonobject = new JSONObject(content);
                ToastUtils.showToast(activity.context, jsonobject.getString("message"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
