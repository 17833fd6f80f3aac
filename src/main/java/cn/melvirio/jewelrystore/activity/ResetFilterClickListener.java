/*
 * Returns every filter field of AllGoodsAcitivity to its all-categories state without reloading
 * goods. categoryIndex becomes -1 and appliedCategoryIndex becomes -2, and because they differ,
 * the next confirm in PriceFilterClickListener sees a category change and reloads.
 */
package cn.melvirio.jewelrystore.activity;

import android.view.View;

class ResetFilterClickListener implements View.OnClickListener {
    final AllGoodsAcitivity activity;

    ResetFilterClickListener(AllGoodsAcitivity acitivity) {
        activity = acitivity;
    }

    @Override
    public void onClick(View view) {
        activity.categoryTitle.setText("所有分类");
        activity.categoryIndex = -1;
        activity.appliedCategoryIndex = -2;
        activity.startPrice = "";
        activity.endPrice = "";
        activity.category_id = "0";
        activity.startPriceEdit.setText("");
        activity.endPriceEdit.setText("");
        activity.categoryAdapter.notifyDataSetChanged();
    }
}
