/*
 * Turns the activity's cart items into one order on a worker thread. It first sends each item's
 * displayed count to the server through cartEdit and stops at the first failure. It then joins the
 * item ids with commas and posts them with the delivery, coupon and points data. The reply is
 * handled as in OrderPayTask: a 200 code leads to the result screen or the pay screen, and the
 * order screen closes.
 */
package cn.melvirio.jewelrystore.activity;

import android.content.Intent;

import app.bean.ShoppingCartItem;
import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.EncryptUtils;
import cn.melvirio.jewelrystore.utils.HttpUtils;
import cn.melvirio.jewelrystore.utils.Md5Utils;
import cn.melvirio.jewelrystore.utils.ToastUtils;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

class OrderSubmitTask implements Runnable {
    final Sure2OrderActivity activity;

    OrderSubmitTask(Sure2OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Counts are synced one item at a time in list order. A false result returns at once
        // without posting the order, and this method then neither toasts nor hides the progress
        // indicator.
        for (int i = 0; i < activity.cartGoods.size(); i++) {
            ShoppingCartItem item = (ShoppingCartItem) activity.cartGoods.get(i);
            boolean addSuccess = activity.cartEdit(item.id, item.displayCount);
            if (!addSuccess) {
                return;
            }
        }
        // 逗号分隔的商品id
        StringBuffer goodsIds = new StringBuffer();
        // The separator is left out after the last id, e.g. ids 12, 15 and 31 give "12,15,31". An
        // empty cart gives an empty string.
        for (int i = 0; i < activity.cartGoods.size(); i++) {
            ShoppingCartItem item = (ShoppingCartItem) activity.cartGoods.get(i);
            goodsIds.append(item.id);
            if (i != activity.cartGoods.size() - 1) {
                goodsIds.append(",");
            }
        }
        String receiver = "";
        String address = "";
        String phone = "";
        String isExpress = "";
        // Home delivery sends isExpress 0 with the receiver details from deliveryAddress, which
        // must be non-null here. Pickup sends -1 with empty contact fields.
        if (activity.sendToHome) {
            isExpress = "0";
            receiver = activity.deliveryAddress.receiverName;
            address = activity.deliveryAddress.address;
            phone = activity.deliveryAddress.phone;
        } else {
            isExpress = "-1";
        }
        String couponAmount = EncryptUtils.encrypt(activity.couponAmount);
        String payInteg = EncryptUtils.encrypt(activity.integralToUse);
        // Unlike the single-product order, the token is the MD5 of the joined id string, not of
        // the user id.
        BasicNameValuePair tokenParam = new BasicNameValuePair("token", Md5Utils.md5(goodsIds.toString()));
        BasicNameValuePair IDParam = new BasicNameValuePair("ids", goodsIds.toString());
        BasicNameValuePair couponParam = new BasicNameValuePair("payPwd", couponAmount);
        BasicNameValuePair userIdParam = new BasicNameValuePair("uID", BaseApplication.userId);
        BasicNameValuePair expressParam = new BasicNameValuePair("isExpress", isExpress);
        BasicNameValuePair receiverParam = new BasicNameValuePair("accept_name", receiver);
        BasicNameValuePair addressParam = new BasicNameValuePair("address", address);
        BasicNameValuePair phoneParam = new BasicNameValuePair("telphone", phone);
        BasicNameValuePair integralParam = new BasicNameValuePair("payInteg", payInteg);
        String result = HttpUtils.post(activity.getApplicationContext(),
                "http://www.shop.example/appservice.asmx/CartPay", tokenParam, IDParam, couponParam, userIdParam,
                expressParam, receiverParam, addressParam, phoneParam, integralParam);
        // 返回码 00~03 表示请求失败
        if ("00".equals(result) || "01".equals(result) || "02".equals(result) || "03".equals(result)) {
            // On these codes the user sees a toast and the progress indicator is hidden. No order
            // screen follows.
            ToastUtils.showToast(activity.context, "生成订单失败，请检查网络");
            activity.orderHandler.sendEmptyMessage(activity.msgHideProgress);
        } else {
            // Any exception while parsing, a missing field included, is swallowed. The user stays
            // on the order screen with no message beyond a toast already shown.
            try {
                JSONObject jo = new JSONObject(result);
                String message = jo.getString("message");
                ToastUtils.showToast(activity.context, message);
                // Progress is hidden once the message is read, whatever the code.
                activity.orderHandler.sendEmptyMessage(activity.msgHideProgress);
                if (jo.getInt("code") == 200) {
                    JSONArray ja = jo.getJSONArray("data");
                    JSONObject dataJobj = ja.getJSONObject(0);
                    String orderno = dataJobj.getString("orderno");
                    String paymoney = dataJobj.getString("paymoney");
                    // Only the exact text 0.00 counts as nothing left to pay, which leads to the
                    // result screen with type 1.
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
                    // The order screen is closed after either target starts.
                    activity.finish();
                }
            } catch (Exception e) {
            }
        }
    }
}
