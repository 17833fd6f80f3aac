/*
 * Fetches one product (activity.goodId) for the order confirmation screen and parses the first
 * info entry of the first data entry into the activity's selectedGoods list. It then replaces the
 * parsed price with the price the activity already holds and calls setupAdapter with fromCart.
 */
package cn.melvirio.jewelrystore.activity;

import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.HttpUtils2;
import cn.melvirio.jewelrystore.utils.ToastUtils;

import app.bean.GoodsInfo;
import app.shop.ProductDetail;

import org.json.JSONException;
import org.json.JSONObject;

class GoodsInfoLoadTask implements Runnable {
    final Sure2OrderActivity activity;

    GoodsInfoLoadTask(Sure2OrderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        String url = String
                .format("http://www.shop.example/appservice.asmx/GoodsInfo?uID=%s&id=%s", BaseApplication.userId, activity.goodId);
        String response = HttpUtils2.get(activity.context, url);
        if (response == null) {
            ToastUtils.showToast(activity.context, "网络连接失败请检查网络");
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response);

                // The parser is created once and reused on later runs.
                if (activity.replyParser == null) {
                    activity.replyParser = new ProductDetail();
                }
                // Expects data[0].info[0]. A missing key or an empty array throws JSONException,
                // which is only printed, so setupAdapter is not called.
                activity.replyParser.setGoodsData(jsonObject.getJSONArray("data").getJSONObject(0).getJSONArray("info").getJSONObject(0));
                activity.selectedGoods = activity.replyParser.parseGoodsList();
                ((GoodsInfo) activity.selectedGoods.get(0)).price = activity.price;
                activity.setupAdapter(activity.fromCart);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
    }
}
