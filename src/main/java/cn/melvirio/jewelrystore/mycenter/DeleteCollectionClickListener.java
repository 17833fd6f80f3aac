/*
 * Removes one item from the collection list. It asks the activity to delete the item by goods id,
 * drops it from collectionList at its position and refreshes the list adapter.
 */
package cn.melvirio.jewelrystore.mycenter;

import android.view.View;

import app.bean.CollectionGoods;

class DeleteCollectionClickListener implements View.OnClickListener {
	final MyCollectionActivity.CollectionAdapter adapter;private final CollectionGoods item;
	private final int position;

	DeleteCollectionClickListener(MyCollectionActivity.CollectionAdapter adapter1,CollectionGoods item, int position) {
		adapter = adapter1;
		this.item = item;this.position=position;
	}

	@Override
	public void onClick(View paramView) {
		adapter.activity.deleteCollection(item.goodsId);
		// Removal is by index, so position must still match the item's place in collectionList.
		adapter.activity. collectionList.remove(position);
		adapter.activity. adapter.notifyDataSetChanged();
	}

}
