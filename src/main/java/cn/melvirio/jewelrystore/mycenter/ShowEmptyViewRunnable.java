/*
 * Main-thread step that LoadCollectionRunnable posts on code 404: it shows the no-collection
 * placeholder and hides the list.
 */
package cn.melvirio.jewelrystore.mycenter;

import android.view.View;

/**
 * 没有收藏就显示提示视图并隐藏列表
 */
class ShowEmptyViewRunnable implements Runnable {
    final LoadCollectionRunnable loader;

    ShowEmptyViewRunnable(LoadCollectionRunnable loadCollectionRunnable) {
        this.loader = loadCollectionRunnable;
    }

    @Override
    public void run() {
        loader.activity.noCollectionView.setVisibility(View.VISIBLE);
        loader.activity.listView.setVisibility(View.GONE);
    }
}
