/*
 * Fetches one page of the wallet log for the current user, using the activity's pageSize and page.
 * It parses the page with a fresh CouponList and stores both the loader and the records on the
 * activity. When records come back, it posts ExpensesRefreshRunnable to the main thread so the
 * list gets built. A null response, a 404 code or an empty result each end with a toast and no
 * list.
 */
package cn.melvirio.jewelrystore.activity;

import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.HttpUtils2;
import cn.melvirio.jewelrystore.utils.Md5Utils;
import cn.melvirio.jewelrystore.utils.ThreadUtils;
import cn.melvirio.jewelrystore.utils.ToastUtils;

import app.shop.CouponList;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 钱包明细加载线程
 */
class ExpensesLoadRunnable
    implements Runnable {

    final ExpensesDetailActivity activity;

    ExpensesLoadRunnable(ExpensesDetailActivity expensesdetailactivity) {
        activity = expensesdetailactivity;
    }

    @Override
    public void run() {
        String token = Md5Utils.md5(BaseApplication.userId);
        // page is joined to an empty string so it is passed as text; pageSize is formatted as
        // given.
        String url = String.format("http://www.shop-service.example/appservice.asmx/AmountLog?token=%s&uID=%s&pageSize=%s&pageIndex=%s", token,BaseApplication.userId,activity.pageSize,activity.page+"");

        String content = HttpUtils2.get(activity.context, url);
        if (content == null)
        {
            ToastUtils.showToast(activity.context, "网络连接失败，请检查网络");
            return;
        }
        else
        {
        System.out.println(content);
            try {
                JSONObject json = new JSONObject(content);
                // Code 404 means nothing to show; getInt throws if code is absent, which lands in
                // the catch below.
                if (json.getInt("code") == 404)
                {
                    ToastUtils.showToast(activity.context, "暂无兑换记录");
                    return;
                }
                // The loader is kept on the activity because ExpensesMoreRunnable reuses it and
                // the records list for later pages, so this load must have succeeded before any
                // load-more runs.
                activity.loader = new CouponList();
                activity.loader.setData(json);
                activity.records = activity.loader.parseCoupons();
                // A null list and an empty list get the same toast and both stop before the
                // refresh is posted.
                if (activity.records == null || activity.records.size() == 0)
                {
                    ToastUtils.showToast(activity.context, "暂无兑换记录");
                    return;
                }
                ThreadUtils.postToMainThread(new ExpensesRefreshRunnable(this));

            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
