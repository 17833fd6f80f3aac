/*
 * Resets PayCenterActivity's window alpha to 1 when the attached dialog is dismissed, clearing any
 * dimming set while it was shown.
 */
package cn.melvirio.jewelrystore.activity;

import android.content.DialogInterface;

class PayDialogDismissListener implements DialogInterface.OnDismissListener {
    final PayCenterActivity activity;

    PayDialogDismissListener(PayCenterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.setWindowAlpha(1f);
    }
}
