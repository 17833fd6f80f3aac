/*
 * Opens the goods list for a tapped subcategory, passing its id as "cid" and its name as
 * "category" to AllGoodsAcitivity, then applies the next_in/station transition.
 */
package cn.melvirio.jewelrystore.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.bean.CategoryItem;
import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.activity.AllGoodsAcitivity;
import cn.melvirio.jewelrystore.activity.BaseActivity;

class CategoryGridClickListener implements AdapterView.OnItemClickListener {
  final CategoryFragment fragment;

  CategoryGridClickListener(CategoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    System.out.println("全部页面");
    // The position indexes fragment.subCategories, so the grid must be showing that same list;
    // ClassListLoader replaces it after each successful load.
    String cid = ((CategoryItem)this.fragment.subCategories.get(position)).id;
    String categoryName = ((CategoryItem)this.fragment.subCategories.get(position)).name;
    Intent intent = new Intent(this.fragment.mContext, AllGoodsAcitivity.class);
    intent.putExtra("cid", cid);
    intent.putExtra("category", categoryName);
    this.fragment.startActivity(intent);
    ((BaseActivity)this.fragment.mContext).overridePendingTransition(R.anim.next_in, R.anim.station);
  }
}
