/*
 * Dialog button listener that closes PayCenterActivity whichever button was pressed, since it
 * ignores which.
 */
package cn.melvirio.jewelrystore.activity;

import android.content.DialogInterface;

class PayDialogClickListener implements DialogInterface.OnClickListener {
    final PayCenterActivity activity;

    PayDialogClickListener(PayCenterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
