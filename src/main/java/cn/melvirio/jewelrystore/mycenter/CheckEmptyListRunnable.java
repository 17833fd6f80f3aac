/*
 * Runs on the main thread after LoadCollectionRunnable has replaced the activity's collection
 * list, and either shows a toast or binds the list adapter.
 */
package cn.melvirio.jewelrystore.mycenter;

import cn.melvirio.jewelrystore.utils.ToastUtils;

/**
 * 检查列表是否为空：绑定收藏列表适配器
 */
class CheckEmptyListRunnable implements Runnable {
    final LoadCollectionRunnable loader;

    CheckEmptyListRunnable(LoadCollectionRunnable loadCollectionRunnable) {
        this.loader = loadCollectionRunnable;
    }

    @Override
    public void run() {
        // The list read here is the one LoadCollectionRunnable assigned just before posting this
        // runnable, so a zero size means the parsed page held no goods.
        if (loader.activity.collectionList.size() == 0) {
            ToastUtils.showToast(loader.activity.context, "");
        } else {
            //加载收藏列表适配器
            loader.activity.bindAdapter();
        }
    }
}
