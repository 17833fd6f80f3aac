/*
 * Background job that fetches the price and stock for the current spec selection. On a 200
 * response it publishes a fully filled ItemInfo to the popup and posts CallbackNotifier to the
 * main thread. skuInfo is cleared before the status check, so a non-200 reply leaves it null and
 * the callback never runs.
 */
package app.goods;

import android.text.TextUtils;

import cn.melvirio.jewelrystore.utils.HttpUtils2;
import cn.melvirio.jewelrystore.utils.ThreadUtils;

import app.bean.ItemInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SKU信息回调获取拉取器<br>
 * 通过回调方式返回SKU信息
 */
class SkuInfoCallbackFetcher implements Runnable {
    final SizeSelectPopup owner;
    private final SizeSelectPopup.PriceCallback callback;

    SkuInfoCallbackFetcher(SizeSelectPopup owner, SizeSelectPopup.PriceCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        // 接口URL构建
        String apiUrl = String.format(
                "http://www.store.example/appservice.asmx/GoodsFormatInfo?id=%s&sku=%s",
                owner.detailPage.goodsId, owner.getSelectedSkuIds()
        );
        System.out.println(apiUrl);

        // 发送请求
        String responseStr = HttpUtils2.get(owner.activity, apiUrl);
        // An empty response returns before skuInfo is touched, so any earlier result stays in
        // place.
        if (TextUtils.isEmpty(responseStr)) {
            return;
        }

        System.out.println("商品详情：" + responseStr);
        try {
            JSONObject rootObj = new JSONObject(responseStr);
            System.out.println(responseStr);
            owner.skuInfo = null;
            // 检查请求状态
            if (rootObj.getInt("code") == 200) {
                // 填好后再交给界面
                ItemInfo skuInfo = new ItemInfo();
                JSONObject infoObj = rootObj.getJSONArray("data").getJSONObject(0);
                // The price is normalized through float parsing, so "120" becomes "120.0"; the
                // stock drops its fraction, so "3.0" becomes "3". Only the first data entry is
                // read.
                skuInfo.price = String.valueOf(Float.parseFloat(infoObj.getString("price")));
                skuInfo.stock = String.valueOf((int) Float.parseFloat(infoObj.getString("number")));
                owner.skuInfo = skuInfo;
                // 通过回调返回数据
                if (callback != null) {
                    ThreadUtils.postToMainThread(new CallbackNotifier(this, callback));
                }
            }
        } catch (JSONException e) {
            // A reply that cannot be parsed as JSON dismisses the activity's loading dialog.
            owner.activity.loadingDialog.dismiss();
            e.printStackTrace();
        }
    }
}
