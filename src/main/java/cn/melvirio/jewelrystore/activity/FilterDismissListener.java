/*
 * When the filter popup closes by any route, marks the selection panel of AllGoodsAcitivity as
 * hidden and redraws its arrow to match.
 */
package cn.melvirio.jewelrystore.activity;

import android.widget.PopupWindow;

class FilterDismissListener implements PopupWindow.OnDismissListener {
    final AllGoodsAcitivity activity;

    FilterDismissListener(AllGoodsAcitivity acitivity) {
        activity = acitivity;
    }

    @Override
    public void onDismiss() {
        activity.selectionShown = false;
        activity.updateSelectionArrow(activity.selectionShown);
    }
}
