/*
 * Starts loading the next goods page when scrolling stops with the last row visible.
 */
package cn.melvirio.jewelrystore.activity;

import android.widget.AbsListView;

import cn.melvirio.jewelrystore.utils.ThreadUtils;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    final AllGoodsAcitivity activity;

    LoadMoreScrollListener(AllGoodsAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The check runs only once the list is idle, not on every scroll step. E.g. with 20 rows
        // the last visible position must be 19.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && view.getLastVisiblePosition() == view.getCount() - 1) {
            // 加载更多
            activity.pageIndex += 1;
            // pageIndex was raised just above on the main thread, so the worker's request asks for
            // the following page. The network call itself runs off the UI thread.
            ThreadUtils.startThread(new LoadNextPageTask(this));
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

    }
}
