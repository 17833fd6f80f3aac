/*
 * Restores the Sure2OrderActivity window to full opacity when the order progress dialog closes,
 * undoing the 0.7 dimming that OrderHandler applies when it shows the dialog.
 */
package cn.melvirio.jewelrystore.activity;

import android.content.DialogInterface;

class OrderDialogDismissListener implements DialogInterface.OnDismissListener {
    final OrderHandler handler;

    OrderDialogDismissListener(OrderHandler orderHandler) {
        super();
        handler = orderHandler;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        handler.activity.setWindowAlpha(1f);
    }
}
