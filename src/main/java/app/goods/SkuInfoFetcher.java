/*
 * Background job that fetches the price and stock for the current spec selection and pushes them
 * to the popup through updatePriceAndStock. A non-200 reply shows a no-such-model message with
 * stock "00" and clears skuInfo. A 200 reply publishes a fully filled ItemInfo before posting the
 * update.
 */
package app.goods;

import android.text.TextUtils;

import cn.melvirio.jewelrystore.utils.HttpUtils2;

import app.bean.ItemInfo;

import org.json.JSONException;
import org.json.JSONObject;

class SkuInfoFetcher implements Runnable {
    final SizeSelectPopup owner;

    SkuInfoFetcher(SizeSelectPopup owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        String urlWithParams = String.format(
                "http://www.store.example/appservice.asmx/GoodsFormatInfo?id=%s&sku=%s",
                owner.detailPage.goodsId, owner.getSelectedSkuIds()
        );
        System.out.println(urlWithParams);
        String jsonStr = HttpUtils2.get(owner.activity, urlWithParams);

        // Empty response: nothing changes, so the previous price, stock and skuInfo stay in place.
        if (TextUtils.isEmpty(jsonStr)) {
            return;
        }

        try {
            JSONObject responseObj = new JSONObject(jsonStr);
            int statusCode = responseObj.getInt("code");
            if (statusCode != 200) {
                // 处理异常状态
                owner.updatePriceAndStock("无该型号商品", "00");
                owner.skuInfo = null;
                return;
            }

            // 解析商品信息，填好后再交给界面
            ItemInfo skuInfo = new ItemInfo();
            // Only the first data entry is used. The price is rewritten through float parsing, so
            // "99" becomes "99.0"; the stock is truncated to an integer.
            JSONObject productObj = responseObj.getJSONArray("data").getJSONObject(0);
            skuInfo.price = productObj.getString("price");
            skuInfo.stock = String.valueOf((int) Float.parseFloat(productObj.getString("number")));
            skuInfo.price = "" + Float.parseFloat(skuInfo.price);
            owner.skuInfo = skuInfo;
            owner.updatePriceAndStock(skuInfo.price, skuInfo.stock);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
