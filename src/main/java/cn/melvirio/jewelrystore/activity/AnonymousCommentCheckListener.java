/*
 * Switches the user id that CriticalGoodsActivity will send: checking the box puts in "0", and
 * unchecking puts back the logged-in id held by BaseApplication.
 */
package cn.melvirio.jewelrystore.activity;

import android.widget.CompoundButton;

import cn.melvirio.jewelrystore.utils.BaseApplication;

class AnonymousCommentCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CriticalGoodsActivity activity;

    AnonymousCommentCheckListener(CriticalGoodsActivity a) {
        activity = a;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean selected) {
        if (selected) {
            activity.userId = "0";
        } else {
            activity.userId = BaseApplication.userId;
        }
    }
}
