/*
 * Loads a page of the user's footprint list from the FootprintsList service and replaces the
 * activity's parser and trails list with the parsed result. It then posts FootprintsShowTask to
 * ThreadUtils.postToMainThread, which swaps watchHistoryView for the list.
 */
package cn.melvirio.jewelrystore.activity;

import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.HttpUtils2;
import cn.melvirio.jewelrystore.utils.ThreadUtils;
import cn.melvirio.jewelrystore.utils.ToastUtils;

import app.shop.TimedGoodsList;

import org.json.JSONException;
import org.json.JSONObject;

class FootprintsLoadTask implements Runnable {
    final MyTrailActivity activity;

    FootprintsLoadTask(MyTrailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        // pageSize and pageIndex are read from the activity at run time; pageIndex is concatenated
        // into a string, while pageSize is formatted directly.
        String url = String.format(
                "http://www.shop.example/appservice.asmx/FootprintsList?uID=%s&pageSize=%s&pageIndex=%s", BaseApplication.userId,
                activity.pageSize, activity.pageIndex + "");
        String response = HttpUtils2.get(activity.context, url);
        // 512 dismisses the progress dialog
        activity.handler.sendEmptyMessage(BaseActivity.HIDE_LOADING);
        // The loading indicator is hidden before the response is checked, so it goes away on
        // failure as well as on success.
        if (response == null) {
            ToastUtils.showToast(activity.context, "网络连接失败");
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // A code of 404 is treated as no data: nothing is parsed, and watchHistoryView
                // stays as it was.
                if (jsonObject.getInt("code") != 404) {
                    // A new parser and a freshly parsed list replace the old ones;
                    // FootprintsMoreTask later appends to this same list.
                    activity.trailParser = new TimedGoodsList();
                    activity.trailParser.setData(jsonObject);
                    activity.trails = activity.trailParser.parseTimedGoods();
                    ThreadUtils.postToMainThread(new FootprintsShowTask(this));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
