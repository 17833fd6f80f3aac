/*
 * Places an order for a single product on a worker thread and sends the user to the next screen.
 * It reads the activity's delivery choice, coupon amount, product id, points to use, SKU and
 * quantity. Four of these values are encrypted, and all are posted with an MD5 token of the user
 * id. On a 200 code it opens the result screen when nothing is left to pay, or otherwise the pay
 * screen with the order number and amount, and then closes the order screen.
 */
package cn.melvirio.jewelrystore.activity;

import android.content.Intent;

import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.EncryptUtils;
import cn.melvirio.jewelrystore.utils.HttpUtils;
import cn.melvirio.jewelrystore.utils.Md5Utils;
import cn.melvirio.jewelrystore.utils.ToastUtils;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OrderPayTask implements Runnable {
    final Sure2OrderActivity activity;

    OrderPayTask(Sure2OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String receiver = "";
        String address = "";
        String phone = "";
        String isExpress = "";
        // Home delivery sends isExpress 0 with the receiver details from deliveryAddress, which
        // must be non-null here. Otherwise it sends -1 and leaves the three contact fields empty.
        if (activity.sendToHome) {
            isExpress = "0";
            receiver = activity.deliveryAddress.receiverName;
            address = activity.deliveryAddress.address;
            phone = activity.deliveryAddress.phone;
        } else {
            isExpress = "-1";
        }
        // The coupon amount goes out under the payPwd key. Coupon, product id, points and quantity
        // pass through EncryptUtils, while the SKU and the contact fields are sent as plain text.
        String couponAmount = EncryptUtils.encrypt(activity.couponAmount);
        String goodsId = EncryptUtils.encrypt(activity.goodId);
        String payInteg = EncryptUtils.encrypt(activity.integralToUse);
        // The quantity is read, trimmed, from the count label at the moment of sending.
        String goodsNum = EncryptUtils.encrypt(activity.goodsCountText.getText().toString().trim());
        // The token is the MD5 of the user id, the same scheme as the address request.
        BasicNameValuePair tokenParam = new BasicNameValuePair("token", Md5Utils.md5(BaseApplication.userId));
        BasicNameValuePair userIdParam = new BasicNameValuePair("uID", BaseApplication.userId);
        BasicNameValuePair IDParam = new BasicNameValuePair("id", goodsId);
        BasicNameValuePair couponParam = new BasicNameValuePair("payPwd", couponAmount);
        BasicNameValuePair skuParam = new BasicNameValuePair("sku", activity.formatId);
        BasicNameValuePair integralParam = new BasicNameValuePair("payInteg", payInteg);
        BasicNameValuePair goodsNumParam = new BasicNameValuePair("num", goodsNum);
        BasicNameValuePair expressParam = new BasicNameValuePair("isExpress", isExpress);
        BasicNameValuePair receiverParam = new BasicNameValuePair("accept_name", receiver);
        BasicNameValuePair addressParam = new BasicNameValuePair("address", address);
        BasicNameValuePair phoneParam = new BasicNameValuePair("telphone", phone);
        String result = HttpUtils.post(activity.getApplicationContext(),
                "http://www.shop.example/appservice.asmx/Pay", tokenParam, userIdParam, IDParam, couponParam,
                skuParam, integralParam, goodsNumParam, expressParam, receiverParam,
                addressParam, phoneParam);
        // isRequestFailed judges the returned string. In that case the user gets a toast and the
        // progress indicator is hidden.
        if (HttpUtils.isRequestFailed(result)) {
            ToastUtils.showToast(activity.context, "网络连接失败，请检查网络");
            activity.orderHandler.sendEmptyMessage(activity.msgHideProgress);
        } else {
            try {
                JSONObject jo = new JSONObject(result);
                String message = jo.getString("message");
                ToastUtils.showToast(activity.context, message);
                // Progress is hidden after the message toast whatever the code, so a refused order
                // also stops the indicator.
                activity.orderHandler.sendEmptyMessage(activity.msgHideProgress);
                if (jo.getInt("code") == 200) {
                    JSONArray ja = jo.getJSONArray("data");
                    // Only the first entry of data is used. It carries the order number and the
                    // amount still due.
                    JSONObject dataJobj = ja.getJSONObject(0);
                    String orderno = dataJobj.getString("orderno");
                    String paymoney = dataJobj.getString("paymoney");
                    // The amount is compared as text, so only the exact string 0.00 counts as
                    // fully paid. E.g. "0" would lead to the pay screen.
                    if (paymoney.equals("0.00")) {
                        Intent intent = new Intent(activity.context,
                                PayResultAcitivity.class);
                        intent.putExtra("type", "1");
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity.context,
                                PayCenterActivity.class);
                        intent.putExtra("orderno", orderno);
                        intent.putExtra("paymoney", paymoney);
                        activity.startActivity(intent);
                    }
                    // The order screen is closed after either target starts, so going back skips
                    // it.
                    activity.finish();
                }
            } catch (JSONException e) {
                // A malformed reply is only logged, and the user stays on the order screen.
                e.printStackTrace();
            }
        }
    }
}
