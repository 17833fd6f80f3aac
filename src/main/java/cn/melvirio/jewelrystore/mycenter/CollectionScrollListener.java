/*
 * Pages through the collection list: once scrolling stops with the last row visible, it shows the
 * loading indicator, advances the page number and asks the activity to load more.
 */
package cn.melvirio.jewelrystore.mycenter;

import android.widget.AbsListView;

import cn.melvirio.jewelrystore.activity.BaseActivity;

/**
 * 拖动滚动监听
 */
class CollectionScrollListener implements AbsListView.OnScrollListener {
    final MyCollectionActivity activity;

    CollectionScrollListener(MyCollectionActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Both conditions must hold: with 20 rows, getCount() - 1 is 19, so the last visible
        // position must be 19, and the check fires only when the list has come to rest.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && view.getLastVisiblePosition() == (view.getCount() - 1)) {
            activity.handler.sendEmptyMessage(BaseActivity.SHOW_LOADING);
            // pageIndex is raised before loadList so that the request built from it asks for the
            // next page.
            activity.pageIndex++;
            activity.loadList();
        }
    }
}
