/*
 * Turns the activity's filterList of CategoryItem entries into price-style labels and highlights
 * the entry at categoryIndex. getView also rewrites categoryTitle when it builds the selected row,
 * so the title follows whichever row is drawn as selected.
 */
package cn.melvirio.jewelrystore.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.bean.CategoryItem;
import cn.melvirio.jewelrystore.R;

class CategoryAdapter extends BaseAdapter {
    final AllGoodsAcitivity activity;

    CategoryAdapter(AllGoodsAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before ClassListLoader has
        // delivered the categories.
        return (activity.filterList == null)?0 : activity.filterList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View text = activity.createPriceLabel(((CategoryItem) activity.filterList.get(position)).name);

        // Only the row equal to categoryIndex gets the pink frame and updates the title, e.g. with
        // index 2, rows 0, 1 and 3 stay grey.
        if (activity.categoryIndex == position) {
            text.setBackgroundResource(R.drawable.rect_transparent_s_pink);
            activity.categoryTitle.setText(((CategoryItem) activity.filterList.get(position)).name + "分类");
        } else {
            text.setBackgroundResource(R.drawable.price_grey);
        }

        return text;
    }
}
