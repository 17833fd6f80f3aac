/*
 * Applies a successful collect reply on the UI thread: shows its message, marks the goods as
 * collected and swaps the collect button to the collected icon.
 */
package cn.melvirio.jewelrystore.activity;

import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class CollectUiRunnable implements Runnable {
    final CollectRunnable collectRunnable;
    private final JSONObject json;

    CollectUiRunnable(CollectRunnable collectrunnable, JSONObject json) {
        collectRunnable = collectrunnable;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            // If message is missing, the exception skips both the flag and the icon change, so the
            // screen keeps its uncollected state.
            ToastUtils.showToast(collectRunnable.activity.context,
                                 json.getString("message"));
            collectRunnable.activity.isCollected = true;
            collectRunnable.activity.collectButton
                    .setImageResource(R.drawable.collectioned);
        }
        catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
    }
}
