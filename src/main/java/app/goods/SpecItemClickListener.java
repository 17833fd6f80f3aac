package app.goods;

import android.view.View;
import android.widget.AdapterView;

// 规格项点击监听
class SpecItemClickListener implements AdapterView.OnItemClickListener {
    final SizeSelectPopup holder;
    private final int position;

    SpecItemClickListener(SizeSelectPopup holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int clickIndex, long id) {
        // 更新当前选中的规格索引
        holder.selectedIndexes[position] = clickIndex;

        // 更新当前适配器
        holder.specAdapters[position].notifyDataSetChanged();
        // 更新主适配器
        holder.categoryAdapter.notifyDataSetChanged();

        for (int i = 0; i < holder.selectedIndexes.length; i++) {
            System.out.println(holder.selectedIndexes[i]);
        }

        // 获取当前sku信息
        holder.fetchSkuInfo();
    }
}
