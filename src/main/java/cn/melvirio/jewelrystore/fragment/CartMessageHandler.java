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
		super();
		shoppingCartFragment = fragment;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch(msg.what)
		{
		case 13:
		{
			if(shoppingCartFragment.cartItems.isEmpty())
			{
				shoppingCartFragment.showEmptyView();
			} else
			{
				shoppingCartFragment.cartAdapter.notifyDataSetChanged();
				shoppingCartFragment.totalText.setText(R.string.init_newprice);
				shoppingCartFragment.payText.setText(R.string.shoppingcart_init_cout);
				shoppingCartFragment.totalPrice = 0F;
			}
			break;
		}
		case 14:
		{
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
		case 15:
		{
			shoppingCartFragment.showCartView();
			shoppingCartFragment.cartAdapter.notifyDataSetChanged();
			break;
		}
		case 16:
		{
			shoppingCartFragment.showEmptyView();
			break;
		}
		}
	}
}
