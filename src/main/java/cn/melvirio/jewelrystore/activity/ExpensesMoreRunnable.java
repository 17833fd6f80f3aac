/*
 * Fetches the wallet-log page that ExpensesScrollListener has just advanced to. It reuses the
 * loader and records list created by ExpensesLoadRunnable, appends the newly parsed entries and
 * posts ExpensesAdapterRefreshRunnable to redraw. A 404 code is read as the end of the log.
 */
package cn.melvirio.jewelrystore.activity;

import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.HttpUtils2;
import cn.melvirio.jewelrystore.utils.Md5Utils;
import cn.melvirio.jewelrystore.utils.ThreadUtils;
import cn.melvirio.jewelrystore.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更多钱包明细线程
 */
class ExpensesMoreRunnable implements Runnable {
    final ExpensesDetailActivity activity;

    ExpensesMoreRunnable(ExpensesDetailActivity expensesdetailactivity) {
        activity = expensesdetailactivity;
    }

    @Override
    public void run() {
        String token = Md5Utils.md5(BaseApplication.userId);
        String url = String.format("http://www.shop-service.example/appservice.asmx/AmountLog?token=%s&uID=%s&pageSize=%s&pageIndex=%s", token,BaseApplication.userId,activity.pageSize,activity.page+"");
        String content = HttpUtils2.get(activity.context, url);
        if (content == null)
        {
            ToastUtils.showToast(activity.context, "网络连接失败，请检查网络");
            return;
        }
        else
        {
            try {
                JSONObject json = new JSONObject(content);
                // The page counter is not stepped back here, so a later scroll to the bottom
                // requests the following page index.
                if (json.getInt("code") == 404)
                {
                    ToastUtils.showToast(activity.context, "已加载全部");
                    return;
                }
                // Feeds the new page into the existing loader rather than creating one, so loader
                // must not be null.
                activity.loader.setData(json);
                // Appends rather than replaces: a list of 10 entries plus a page of 10 more
                // becomes 20, and the adapter then shows all 20.
                activity.records.addAll(activity.loader.parseCoupons());
                ThreadUtils.postToMainThread(new ExpensesAdapterRefreshRunnable(this));

            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
