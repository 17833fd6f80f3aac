/*
 * Adds a freshly loaded page to the activity's collectionList on the main thread and tells the
 * adapter to redraw.
 */
package cn.melvirio.jewelrystore.mycenter;

import java.util.List;

/**
 * 通知适配器
 */
class NotifyAdapterRunnable implements Runnable {
    final LoadMoreCollectionRunnable loader;
    private final List page;

    NotifyAdapterRunnable(LoadMoreCollectionRunnable loadMoreCollectionRunnable, List page) {
        this.loader = loadMoreCollectionRunnable;
        this.page = page;
    }

    @Override
    public void run() {
        // The adapter's backing list is changed here, so this must run on the main thread, just
        // before notifyDataSetChanged.
        loader.activity.collectionList.addAll(page);
        loader.activity.adapter.notifyDataSetChanged();
    }
}
