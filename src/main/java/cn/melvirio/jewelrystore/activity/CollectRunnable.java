/*
 * Asks the collect service to add the current goods to the user's favourites. When the reply's
 * code is 200, it hands the parsed reply to CollectUiRunnable on the UI thread, which shows the
 * message and switches the button icon.
 */
package cn.melvirio.jewelrystore.activity;

import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.HttpUtils2;
import cn.melvirio.jewelrystore.utils.Md5Utils;
import cn.melvirio.jewelrystore.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class CollectRunnable implements Runnable {
    final GoodsDetailActivity activity;
    CollectRunnable(GoodsDetailActivity goodsdetailactivity) {
        activity = goodsdetailactivity;
    }

    @Override
    public void run() {
        String token = Md5Utils.md5(BaseApplication.userId);
        String url = String.format("http://www.shop-service.example/appservice.asmx/Collect?token=%s&uID=%s&id=%s", token,BaseApplication.userId,activity.goodsId);
        String content = HttpUtils2.get(activity.context, url);
        // Only a missing response gets a network toast; a reply with any other code passes through
        // silently.
        if (content == null) {
            ToastUtils.showToast(activity.context, "请检查网络");
            return;
        }
        try {
            JSONObject jsonobject = new JSONObject(content);
            // Compared as a string, so only an exact code of 200 updates the screen.
            if ("200".equals(jsonobject.getString("code"))) {
                activity.runOnUiThread(new CollectUiRunnable(this, jsonobject));
                return;
            }
        }
        catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
    }
}
