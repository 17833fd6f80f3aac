/*
 * Handles a tap in the category filter list. It stores the tapped index, refreshes the adapter so
 * rows redraw against that index, and sets category_id from the row's CategoryItem id. No goods
 * are loaded here; PriceFilterClickListener reloads when the confirmed category differs from the
 * applied one.
 */
package cn.melvirio.jewelrystore.activity;

import android.view.View;
import android.widget.AdapterView;

import app.bean.CategoryItem;

class GoodsCategoryItemClickListener implements AdapterView.OnItemClickListener {
    final AllGoodsAcitivity activity;

    GoodsCategoryItemClickListener(AllGoodsAcitivity acitivity) {
        activity = acitivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int position, long l) {
        activity.categoryIndex = position;
        activity.categoryAdapter.notifyDataSetChanged();
        activity.category_id = String.valueOf(((CategoryItem) activity.filterList.get(position)).id);
    }
}
