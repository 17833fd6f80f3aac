/*
 * Starts a fresh goods search from the search box. On the IME search action or the Enter key, it
 * stores the trimmed text as the keyword, resets paging to page 1, shows the loading indicator and
 * calls loadGoods(0).
 */
package cn.melvirio.jewelrystore.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final AllGoodsAcitivity activity;

    SearchEditorActionListener(AllGoodsAcitivity acitivity) {
        super();
        this.activity = acitivity;
    }

    @Override
    public boolean onEditorAction(TextView textview, int actionId, KeyEvent keyevent) {
        // keyevent can be null for plain IME actions, so it is checked before the key code is
        // read.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (keyevent != null && keyevent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            String s = textview.getText().toString().trim();
            if (TextUtils.isEmpty(s)) {
                s = "";
            }
            activity.keyword = s;
            activity.pageIndex = 1;
            activity.handler.sendEmptyMessage(BaseActivity.SHOW_LOADING);
            activity.loadGoods(0);
            // Returning true consumes the action; any other action returns false so default
            // handling continues.
            return true;
        }
        return false;
    }
}
