/*
 * Fetches one page of goods on a worker thread and merges it into the activity's goodsList. The
 * query is built from the activity's current fields (category, list type, price range, keyword,
 * sort type, page size and page index), so callers set those before starting it. Mode 1 appends
 * the page to the existing list and mode 0 replaces the list. refreshGoodsList then shows the
 * result.
 */
package cn.melvirio.jewelrystore.activity;

import java.util.List;

import app.bean.CollectionGoods;
import cn.melvirio.jewelrystore.utils.HttpUtils2;
import cn.melvirio.jewelrystore.utils.ThreadUtils;
import cn.melvirio.jewelrystore.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class GoodsListLoader implements Runnable {
    final AllGoodsAcitivity activity;
    /**
     * 1 means add a following page; 0 means reload from the current filters.
     */
    private final int loadMode;

    GoodsListLoader(AllGoodsAcitivity activity, int modeToLoad) {
        this.activity = activity;
        loadMode = modeToLoad;
    }

    @Override
    public void run() {
        // The keyword is URL-encoded because it may hold spaces or non-ASCII text. The other
        // values go into the query as they are.
        String url = String.format("http://www.shop.example/appservice.asmx/GoodsList?cID=%s&type=%s&begginPrice=%s&endPrice=%s&keys=%s&orders=%s&pageSize=%s&pageIndex=%s",
                activity.category_id,
                activity.listType,
                activity.startPrice,
                activity.endPrice,
                java.net.URLEncoder.encode(activity.keyword),
                activity.sortType + "",
                activity.pageSize,
                activity.pageIndex + "");

        String result = HttpUtils2.get(activity.context, url);
        // The loading indicator is hidden before the reply is checked, so it goes away on success
        // and failure alike.
        activity.handler.sendEmptyMessage(BaseActivity.HIDE_LOADING);
        if (result == null) {
            ToastUtils.showToast(activity.context, "网络连接失败，请检查网络");
            // With no reply, the sort and selection controls are disabled until a later load that
            // gets a reply enables them again.
            ThreadUtils.postToMainThread(new DisableButtonsTask(this));
        } else {
            ThreadUtils.postToMainThread(new EnableButtonsTask(this));
            try {
                JSONObject jsonBean = new JSONObject(result);
                activity.goodsPager.setData(jsonBean);
                List<CollectionGoods> goods = activity.goodsPager.parseGoods();
                // An empty following page keeps the current list and skips the refresh.
                if (goods.size() == 0 && loadMode == 1) { // load more
                    ToastUtils.showToast(activity.context, "没有更多");
                    return;
                } else if (goods.size() == 0 && loadMode == 0) { // load all
                    ToastUtils.showToast(activity.context, "没有该类商品信息。");
                    activity.goodsList = goods;
                    activity.refreshGoodsList();
                    return;
                }
                if (loadMode == 1) {
                    // Appending changes the existing list object in place, while a reload swaps
                    // the field for the new list.
                    activity.goodsList.addAll(goods);
                } else {
                    activity.goodsList = goods;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This is also reached after a JSON error, so the grid is redrawn from whatever
            // goodsList holds then.
            activity.refreshGoodsList();
        }
    }
}
