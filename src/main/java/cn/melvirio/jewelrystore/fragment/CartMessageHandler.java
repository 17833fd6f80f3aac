/*
 * Applies cart changes to the views in response to message codes from the cart tasks. Delete
 * messages choose between the empty view and a refreshed list with its totals reset. Load messages
 * switch between the list view and the empty view.
 */
package cn.melvirio.jewelrystore.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.melvirio.jewelrystore.R;

class CartMessageHandler extends Handler
{
	final ShoppingCartFragment shoppingCartFragment;

	CartMessageHandler(ShoppingCartFragment fragment)
	{
		// The no-argument Handler constructor binds to the creating thread's Looper, so this
		// object must be built on a thread that has one.
		super();
		shoppingCartFragment = fragment;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch(msg.what)
		{
		case ShoppingCartFragment.MSG_DELETED:
		{
			if(shoppingCartFragment.cartItems.isEmpty())
			{
				shoppingCartFragment.showEmptyView();
			} else
			{
				shoppingCartFragment.cartAdapter.notifyDataSetChanged();
				// After a delete nothing is selected, so both labels return to their initial
				// strings and totalPrice returns to zero.
				shoppingCartFragment.totalText.setText(R.string.init_newprice);
				shoppingCartFragment.payText.setText(R.string.shoppingcart_init_cout);
				shoppingCartFragment.totalPrice = 0F;
			}
			break;
		}
		case ShoppingCartFragment.MSG_ALL_DELETED:
		{
			// CartDeleteTask sends this message before it removes the items, so cartItems may or
			// may not be empty yet when this runs.
			if(shoppingCartFragment.cartItems.isEmpty())
			{
				shoppingCartFragment.showEmptyView();
			} else
			{
				shoppingCartFragment.checkAllBox.setChecked(false);
				shoppingCartFragment.checkAllBox.setVisibility(View.INVISIBLE);
			}
			break;
		}
		case ShoppingCartFragment.MSG_LIST_LOADED:
		{
			shoppingCartFragment.showCartView();
			shoppingCartFragment.cartAdapter.notifyDataSetChanged();
			break;
		}
		case ShoppingCartFragment.MSG_LIST_FAILED:
		{
			shoppingCartFragment.showEmptyView();
			break;
		}
		}
	}
}
