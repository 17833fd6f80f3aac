package cn.melvirio.jewelrystore.mycenter;

/**
 * 通知适配器
 */
class NotifyAdapterRunnable implements Runnable {
    final LoadMoreCollectionRunnable loader;

    NotifyAdapterRunnable(LoadMoreCollectionRunnable loadMoreCollectionRunnable) {
        this.loader = loadMoreCollectionRunnable;
    }

    @Override
    public void run() {
        loader.activity.adapter.notifyDataSetChanged();
    }
}
