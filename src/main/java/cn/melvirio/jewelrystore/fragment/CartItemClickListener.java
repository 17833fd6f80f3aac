/*
 * Opens GoodsDetailActivity for a tapped cart row and passes that row's goodsId as the goodsID
 * extra.
 */
package cn.melvirio.jewelrystore.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.bean.ShoppingCartItem;
import cn.melvirio.jewelrystore.activity.GoodsDetailActivity;

class CartItemClickListener implements AdapterView.OnItemClickListener
{
	final ShoppingCartFragment shoppingCartFragment;

	CartItemClickListener(ShoppingCartFragment fragment)
	{
		shoppingCartFragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		Intent intent = new Intent(shoppingCartFragment.mContext, GoodsDetailActivity.class);
		// The row position is used directly as an index into cartItems, so the list view must show
		// cartItems in order, with no header rows.
		intent.putExtra("goodsID", ((ShoppingCartItem)shoppingCartFragment.cartItems.get(position)).goodsId);
		shoppingCartFragment.startActivity(intent);
	}
}
