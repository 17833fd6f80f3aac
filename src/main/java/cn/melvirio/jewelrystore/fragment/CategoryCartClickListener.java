/*
 * Click handler that asks the main activity, reached through the static
 * BaseApplication.mainActivity, to select tab index 3.
 */
package cn.melvirio.jewelrystore.fragment;

import android.view.View;

import cn.melvirio.jewelrystore.utils.BaseApplication;

class CategoryCartClickListener implements View.OnClickListener {
  final CategoryFragment fragment;

  CategoryCartClickListener(CategoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    BaseApplication.mainActivity.selectTab(3);
  }
}
