/*
 * Handles a tap on a cart row's minus button by lowering the item's display count by one and
 * showing the new count in the row's EditText.
 */
package cn.melvirio.jewelrystore.adapter;

import android.view.View;
import android.widget.EditText;

import app.bean.ShoppingCartItem;

class MinusClickListener implements View.OnClickListener {

	final CartAdapter adapter;
	private final ShoppingCartItem item;
	private final EditText countEdit;
	private final int position;

	MinusClickListener(CartAdapter cartAdapter,
			ShoppingCartItem item, EditText countEdit,int position) {
		this.adapter = cartAdapter;
		this.item = item;
		this.countEdit = countEdit;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		int count = Integer.parseInt(item.getDisplayCount());

		// 数量最少为1
		if (count != 1) {
			count--;

			item.setDisplayCount(count+"");
			countEdit.setText(count+"");
		}
		adapter.countCallback.onCountIncrease(position);
	}
}
