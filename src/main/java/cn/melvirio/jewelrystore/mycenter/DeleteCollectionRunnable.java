/*
 * Background job that asks the server to delete one favourite and, on success, reloads the
 * collection from the first page.
 */
package cn.melvirio.jewelrystore.mycenter;

import cn.melvirio.jewelrystore.utils.HttpUtils2;
import cn.melvirio.jewelrystore.utils.Md5Utils;
import cn.melvirio.jewelrystore.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 删除收藏的线程
 */
class DeleteCollectionRunnable implements Runnable {
    final MyCollectionActivity activity;
    private final String goodsId;

    DeleteCollectionRunnable(MyCollectionActivity activity, String goodsId) {
        this.activity = activity;
        this.goodsId = goodsId;
    }

    @Override
    public void run() {
        // The token is the MD5 of the goods id, and it is sent together with the raw id as the ids
        // parameter.
        String targetUrl = String.format("%s?token=%s&ids=%s", "http://www.store.example/appservice.asmx/CollectDel", Md5Utils.md5(goodsId), goodsId);
        try {
            String response = HttpUtils2.get(activity.context, targetUrl);
            JSONObject json = new JSONObject(response);

            // Only codes 200 and 500 show the server message; any other code gives no feedback,
            // and a response that is not valid JSON is only logged in the catch.
            if (json.getInt("code") == 200) {
                ToastUtils.showToast(activity.context, json.getString("message"));

                // Resetting pageIndex to 1 before initData makes the reload start from the first
                // page rather than from the page the user had scrolled to.
                activity.pageIndex = 1;
                activity.initData();
            } else if (json.getInt("code") == 500){
                ToastUtils.showToast(activity.context,json.getString("message"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
