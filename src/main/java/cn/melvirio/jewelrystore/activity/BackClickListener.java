/*
 * Sends every click on its view to the owning activity's back-press handling, the same path the
 * system back key takes.
 */
package cn.melvirio.jewelrystore.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final BaseActivity activity;

    BackClickListener(BaseActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
