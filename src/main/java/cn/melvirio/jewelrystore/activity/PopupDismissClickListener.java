/*
 * Click listener that closes the given popup through the activity's dismissPopup, the same path
 * used after a confirmed payment password.
 */
package cn.melvirio.jewelrystore.activity;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissClickListener implements View.OnClickListener {
    final Sure2OrderActivity activity;
    private final PopupWindow popup;

    PopupDismissClickListener(Sure2OrderActivity activity, PopupWindow popup) {
        super();
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        activity.dismissPopup(popup);
    }
}
