package cn.melvirio.jewelrystore.activity;

import android.widget.PopupWindow;

class PopupDismissListener2 implements PopupWindow.OnDismissListener {
    final AllGoodsAcitivity activity;

    PopupDismissListener2(AllGoodsAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.sortShown = false;
        activity.updateSortArrow(activity.sortShown);
        activity.setWindowAlpha(1.0f);
    }
}
