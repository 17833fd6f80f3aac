/*
 * Runs on the main thread to hide the no-collection placeholder and show the list, the inverse of
 * ShowEmptyViewRunnable.
 */
package cn.melvirio.jewelrystore.mycenter;

import android.view.View;

/**
 * 隐藏提示视图并显示收藏列表
 */
class HideEmptyViewRunnable implements Runnable {
    final LoadCollectionRunnable loader;

    HideEmptyViewRunnable(LoadCollectionRunnable loadCollectionRunnable) {
        this.loader = loadCollectionRunnable;
    }

    @Override
    public void run() {
        loader.activity.noCollectionView.setVisibility(View.GONE);
        loader.activity.listView.setVisibility(View.VISIBLE);
    }
}
