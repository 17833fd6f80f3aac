/*
 * Restores the goods-detail window alpha to 1.0, fully opaque, whenever the popup this listener is
 * attached to is dismissed.
 */
package cn.melvirio.jewelrystore.activity;

import android.widget.PopupWindow;

/**
 * 回复默认透明度
 */
class GoodsDetailDismissListener
    implements PopupWindow.OnDismissListener {

    final GoodsDetailActivity activity;

    GoodsDetailDismissListener(GoodsDetailActivity goodsdetailactivity) {
        activity = goodsdetailactivity;
    }

    @Override
    public void onDismiss() {
        activity.setWindowAlpha(1.0F);
    }
}
