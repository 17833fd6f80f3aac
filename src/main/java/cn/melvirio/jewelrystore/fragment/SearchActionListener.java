/*
 * Starts AllGoodsAcitivity with the trimmed text as the "search" extra when the keyboard's search
 * action or an Enter key fires; empty input shows a prompt toast instead.
 */
package cn.melvirio.jewelrystore.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.melvirio.jewelrystore.activity.AllGoodsAcitivity;
import cn.melvirio.jewelrystore.utils.ToastUtils;

class SearchActionListener implements TextView.OnEditorActionListener {
  final CategoryFragment fragment;

  SearchActionListener(CategoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    // IME actions can arrive with a null event, so the key code is read only after the null check.
    if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
      String keyword = view.getText().toString().trim();
      if (TextUtils.isEmpty(keyword)) {
        ToastUtils.showToast(this.fragment.mContext, "请输入搜索内容");
      } else {
        Intent intent = new Intent(this.fragment.mContext, AllGoodsAcitivity.class);
        intent.putExtra("search", keyword);
        this.fragment.startActivity(intent);
      }

      // Returning true consumes the action whether or not a search was started; any other action
      // returns false and is left to default handling.
      return true;
    } else {
      return false;
    }
  }
}
