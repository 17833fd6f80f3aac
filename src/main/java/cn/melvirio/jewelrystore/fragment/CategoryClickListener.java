package cn.melvirio.jewelrystore.fragment;

import android.view.View;

import cn.melvirio.jewelrystore.utils.BaseApplication;

class CategoryClickListener implements View.OnClickListener {
  final CategoryFragment fragment;

  CategoryClickListener(CategoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    BaseApplication.mainActivity.selectTab(3);
  }
}
