/*
 * Loads the top-level category list (pid 0) on a worker thread, parses it through the activity's
 * goodsPager and publishes it as filterList. Parsing happens off the main thread. Only the list
 * swap and the adapter refresh are posted to the main thread, and then the loading indicator is
 * hidden through the activity's handler.
 */
package cn.melvirio.jewelrystore.activity;

import android.text.TextUtils;

import cn.melvirio.jewelrystore.utils.HttpUtils2;
import cn.melvirio.jewelrystore.utils.ThreadUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class ClassListLoader implements Runnable {
    final AllGoodsAcitivity activity;

    ClassListLoader(AllGoodsAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            String url = "http://www.shop.example/appservice.asmx/ClassList?pid=0";
            // 发送
            String result = HttpUtils2.get(activity.context, url);
            // A null or empty reply leaves filterList as it was and sends no HIDE_LOADING message.
            if (!TextUtils.isEmpty(result)) {
                JSONObject jsonBean = new JSONObject(result);
                activity.goodsPager.setPageData(jsonBean);
                // parseCategories reads the page data just stored, so setPageData must come first.
                final List categories = activity.goodsPager.parseCategories();
                // The list the adapter shows is swapped and announced on the main thread.
                ThreadUtils.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.filterList = categories;
                        // If the adapter does not exist yet, only the field is set.
                        if (activity.categoryAdapter != null) {
                            activity.categoryAdapter.notifyDataSetChanged();
                        }
                    }
                });
                activity.handler.sendEmptyMessage(BaseActivity.HIDE_LOADING);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
