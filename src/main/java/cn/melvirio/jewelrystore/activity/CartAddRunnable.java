/*
 * Sends the goods currently chosen on the detail screen to the cart-add service, then shows the
 * server's message as a toast. The goods id, format id and quantity are read from the activity
 * when run executes, so they must be set before the task starts.
 */
package cn.melvirio.jewelrystore.activity;

import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.HttpUtils2;
import cn.melvirio.jewelrystore.utils.Md5Utils;
import cn.melvirio.jewelrystore.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class CartAddRunnable implements Runnable {
    final GoodsDetailActivity activity;
    CartAddRunnable(GoodsDetailActivity goodsdetailactivity) {
        activity = goodsdetailactivity;
    }

    @Override
    public void run() {
        // The token is the md5 helper's result on the user id, so it depends only on
        // BaseApplication.userId.
        String token = Md5Utils.md5(BaseApplication.userId);
        String url = String.format("http://www.shop-service.example/appservice.asmx/CartAdd?token=%s&id=%s&uID=%s&sku=%s&num=%s",
                token,
                activity.goodsId,
                BaseApplication.userId,
                activity.formatId,
                activity.quantity);
        String content = HttpUtils2.get(activity.context, url);
        // A null body is treated as a network failure; no retry is made.
        if (content == null) {
            ToastUtils.showToast(activity.context, "加入购物车失败，请检查网络。");
            return;
        }
        try {
            JSONObject jsonobject = new JSONObject(content);
            ToastUtils.showToast(activity.context, jsonobject.getString("message"));
            return;
        }
        catch (JSONException jsonexception) {
            // A reply without a message field ends here with no toast at all.
            jsonexception.printStackTrace();
        }
    }
}
