/*
 * Restores the goods screen when the sort popup is dismissed. It marks the popup hidden, resets
 * the sort arrow and sets the window alpha back to fully opaque (1.0).
 */
package cn.melvirio.jewelrystore.activity;

import android.widget.PopupWindow;

class SortPopupDismissListener implements PopupWindow.OnDismissListener {
    final AllGoodsAcitivity activity;

    SortPopupDismissListener(AllGoodsAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.sortShown = false;
        activity.updateSortArrow(activity.sortShown);
        activity.setWindowAlpha(1.0f);
    }
}
