/*
 * Copies the search box text into the activity's keyword after every edit; the other two watcher
 * callbacks do nothing.
 */
package cn.melvirio.jewelrystore.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the activity's keyword in step with the search box.
 */
class SearchTextWatcher implements TextWatcher {
    final AllGoodsAcitivity activity;

    SearchTextWatcher(AllGoodsAcitivity acitivity) {
        super();
        this.activity = acitivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is trimmed, so a box holding only spaces leaves keyword as an empty string
        // rather than whitespace.
        activity.keyword = s.toString().trim();
    }
}
