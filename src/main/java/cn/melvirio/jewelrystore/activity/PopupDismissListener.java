/*
 * Restores Sure2OrderActivity's window alpha to 1 whenever the popup it is attached to closes,
 * however it closes.
 */
package cn.melvirio.jewelrystore.activity;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final Sure2OrderActivity activity;

    PopupDismissListener(Sure2OrderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.setWindowAlpha(1f);
    }
}
