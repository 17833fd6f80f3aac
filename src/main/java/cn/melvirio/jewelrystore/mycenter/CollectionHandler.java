/*
 * Handler subclass that keeps a reference to the collection activity so it can handle messages
 * posted on that screen.
 */
package cn.melvirio.jewelrystore.mycenter;

import android.os.Handler;
import android.os.Message;

/**
 * 收藏页面的消息处理
 */
class CollectionHandler extends Handler {
    final MyCollectionActivity activity;

    CollectionHandler(MyCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
