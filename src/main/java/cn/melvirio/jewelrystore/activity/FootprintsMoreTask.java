/*
 * Fetches the next page of footprints using the activity's current pageSize and pageIndex, and
 * appends the parsed items to the existing trails list. It then posts FootprintsNotifyTask so the
 * adapter refreshes. A 404 code ends paging with a toast. It reuses the parser and list created by
 * FootprintsLoadTask.
 */
package cn.melvirio.jewelrystore.activity;

import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.HttpUtils2;
import cn.melvirio.jewelrystore.utils.ThreadUtils;
import cn.melvirio.jewelrystore.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class FootprintsMoreTask implements Runnable {
    final MyTrailActivity activity;

    FootprintsMoreTask(MyTrailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        // The URL matches FootprintsLoadTask's, so the page that comes back depends only on
        // pageIndex at the moment this runs.
        String url = String
                .format("http://www.shop.example/appservice.asmx/FootprintsList?uID=%s&pageSize=%s&pageIndex=%s", BaseApplication.userId, activity.pageSize,
                        activity.pageIndex + "");
        try {
            String response = HttpUtils2.get(activity.context, url);
            // Unlike the full load, no HIDE_LOADING message is sent on any path here.
            if (response == null) {
                ToastUtils.showToast(activity.context, "网络连接失败");
                return;
            }
            JSONObject jsonObject = new JSONObject(response);
            // 404 is read as no further pages, and the list and adapter are left untouched.
            if (jsonObject.getInt("code") == 404) {
                ToastUtils.showToast(activity.context, "已加载全部");
            } else {
                // Relies on trailParser and trails having been set by a prior full load;
                // otherwise this dereferences null.
                activity.trailParser.setData(jsonObject);
                // addAll keeps earlier pages in place, so the adapter built on this same list only
                // needs a notify, not a rebuild.
                activity.trails.addAll(activity.trailParser.parseTimedGoods());
                ThreadUtils.postToMainThread(new FootprintsNotifyTask(this));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
