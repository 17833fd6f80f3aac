/*
 * Runs on a worker thread. It shows the loading indicator through the handler, then loads the next
 * goods page in append mode 1.
 */
package cn.melvirio.jewelrystore.activity;

class LoadNextPageTask implements Runnable {
    final LoadMoreScrollListener owner;

    LoadNextPageTask(LoadMoreScrollListener loader) {
        this.owner = loader;
    }

    @Override
    public void run() {
        owner.activity.handler.sendEmptyMessage(BaseActivity.SHOW_LOADING);
        owner.activity.loadGoods(1);
    }
}
