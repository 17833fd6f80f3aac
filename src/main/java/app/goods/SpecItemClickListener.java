/*
 * Records a tapped spec value as one category's selection, redraws the highlights and starts a SKU
 * fetch for the new combination.
 */
package app.goods;

import android.view.View;
import android.widget.AdapterView;

// 规格项点击监听
class SpecItemClickListener implements AdapterView.OnItemClickListener {
    final SizeSelectPopup owner;
    private final int position;

    SpecItemClickListener(SizeSelectPopup owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int clickIndex, long id) {
        // 更新当前选中的规格索引
        owner.selectedIndexes[position] = clickIndex;

        // 更新当前适配器
        owner.specAdapters[position].notifyDataSetChanged();
        // 更新主适配器
        owner.categoryAdapter.notifyDataSetChanged();

        for (int i = 0; i < owner.selectedIndexes.length; i++) {
            System.out.println(owner.selectedIndexes[i]);
        }

        // 获取当前sku信息
        owner.fetchSkuInfo();
    }
}
