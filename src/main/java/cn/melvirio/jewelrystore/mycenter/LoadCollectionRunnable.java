/*
 * Background job that fetches the current page of the user's favourites and hands the UI work to
 * the main thread. Code 404 posts the empty placeholder. Any other code parses the body: 200 also
 * makes the list visible, then goodsList and collectionList on the activity are replaced with the
 * parsed page, and CheckEmptyListRunnable is posted to bind the adapter.
 */
package cn.melvirio.jewelrystore.mycenter;

import app.shop.GoodsList;
import cn.melvirio.jewelrystore.activity.BaseActivity;
import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.HttpUtils2;
import cn.melvirio.jewelrystore.utils.ThreadUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首次加载与更新数据
 */
class LoadCollectionRunnable implements Runnable {
    final MyCollectionActivity activity;

    LoadCollectionRunnable(MyCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        //请求地址如下所示
        String targetUrl = String.format("%s?uID=%s&pageSize=%s&pageIndex=%s", "http://www.store.example/appservice.asmx/CollectionList", BaseApplication.userId, activity.pageSize, activity.pageIndex + "");

        try {
            String response = HttpUtils2.get(activity.context, targetUrl);

            // Loading is hidden as soon as the response arrives, before parsing, so the indicator
            // clears even when the JSON is malformed.
            activity.handler.sendEmptyMessage(BaseActivity.HIDE_LOADING);

            //封装成json
            JSONObject json = new JSONObject(response);

            if (json.getInt("code") == 404) {
                activity.runOnUiThread(new ShowEmptyViewRunnable(this));
            } else {
                // Codes other than 200 and 404 still parse the body, but they leave the visibility
                // of the list and the placeholder unchanged.
                if (json.getInt("code") == 200) {
                    activity.runOnUiThread(new HideEmptyViewRunnable(this));
                }
                //解析成集合
                activity.goodsList = new GoodsList();
                activity.goodsList.setData(json);
                // collectionList is replaced here, not appended to, so each first load starts from
                // a fresh list; LoadMoreCollectionRunnable appends instead.
                activity.collectionList = activity.goodsList.parseGoods();

                //执行其他的操作
                ThreadUtils.postToMainThread(new CheckEmptyListRunnable(this));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
