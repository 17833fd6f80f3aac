/*
 * Fetches shop information on a worker thread and stores the parsed result in the activity's
 * storeAddress. It shares the activity's ProductDetail parser with AddressLoader and creates it if
 * neither has yet. A null reply or a JSON error leaves storeAddress unchanged and shows the user
 * nothing.
 */
package cn.melvirio.jewelrystore.activity;

import app.shop.ProductDetail;
import cn.melvirio.jewelrystore.utils.HttpUtils2;

import org.json.JSONException;
import org.json.JSONObject;

class InfoLoader implements Runnable {
    final Sure2OrderActivity activity;

    InfoLoader(Sure2OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String url = "http://www.shop.example/appservice.asmx/GetInfo";
        String result = HttpUtils2.get(activity.context, url);
        if (result == null) {
            return;
        }

        try {
            JSONObject jo = new JSONObject(result);

            if (activity.replyParser == null) {
                activity.replyParser = new ProductDetail();
            }
            activity.replyParser.setShopData(jo);

            activity.storeAddress = activity.replyParser.getShopInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
