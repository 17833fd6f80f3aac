/*
 * Click handler that switches to the home tab by casting the fragment's context to MainActivity,
 * so the fragment must be hosted by that activity.
 */
package cn.melvirio.jewelrystore.fragment;

import android.view.View;

import cn.melvirio.jewelrystore.MainActivity;

class GoMainClickListener implements View.OnClickListener {
  final BaseFragment fragment;

  GoMainClickListener(BaseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    ((MainActivity)this.fragment.mContext).selectHomeTab();
  }
}
