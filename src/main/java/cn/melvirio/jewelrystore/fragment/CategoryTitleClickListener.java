/*
 * When a category title row is tapped, records its index as selectedIndex, redraws the title list,
 * shows the loading dialog through mHandler and then loads that category's subcategories.
 */
package cn.melvirio.jewelrystore.fragment;

import android.view.View;
import android.widget.AdapterView;

class CategoryTitleClickListener implements AdapterView.OnItemClickListener {
  final CategoryFragment fragment;

  CategoryTitleClickListener(CategoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    this.fragment.selectedIndex = position;
    this.fragment.titleAdapter.notifyDataSetChanged();
    this.fragment.mHandler.sendEmptyMessage(BaseFragment.SHOW_LOADING);
    this.fragment.loadSubCategories(position);
  }
}
