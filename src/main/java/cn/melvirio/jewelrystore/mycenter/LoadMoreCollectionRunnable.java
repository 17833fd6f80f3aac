/*
 * Background job that fetches the page named by activity.pageIndex and adds it to the list already
 * on screen. It reuses the goodsList that LoadCollectionRunnable created, so a first load must
 * already have run. The parsed page is handed to NotifyAdapterRunnable, which adds it on the main
 * thread.
 */
package cn.melvirio.jewelrystore.mycenter;

import cn.melvirio.jewelrystore.activity.BaseActivity;
import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.HttpUtils2;
import cn.melvirio.jewelrystore.utils.ThreadUtils;
import cn.melvirio.jewelrystore.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加载更多
 */
class LoadMoreCollectionRunnable implements Runnable {
    final MyCollectionActivity activity;

    LoadMoreCollectionRunnable(MyCollectionActivity activity) {

        this.activity = activity;

    }

    @Override
    public void run() {
        //请求地址如下所示
        String targetUrl = String.format("%s?uID=%s&pageSize=%s&pageIndex=%s", "http://www.store.example/appservice.asmx/CollectionList", BaseApplication.userId, activity.pageSize, activity.pageIndex + "");

        try {
            String response = HttpUtils2.get(activity.context, targetUrl);

            // Hidden before parsing, so a malformed response does not leave the indicator showing.
            activity.handler.sendEmptyMessage(BaseActivity.HIDE_LOADING);

            //封装成json
            JSONObject json = new JSONObject(response);

            // Code 404 means the server has no further page: the user is told that everything is
            // loaded, and nothing is appended.
            if (json.getInt("code") == 404) {
                ToastUtils.showToast(activity.context, "已加载全部");
            } else {
                //加载更多
                activity.goodsList.setData(json);

                //执行其他的操作：在主线程把新的一页加入列表
                ThreadUtils.postToMainThread(new NotifyAdapterRunnable(this, activity.goodsList.parseGoods()));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
