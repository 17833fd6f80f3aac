/*
 * Click handler that sends the user from the shopping cart to LoginActivity through the fragment's
 * navigateTo helper.
 */
package cn.melvirio.jewelrystore.fragment;

import android.view.View;

import cn.melvirio.jewelrystore.LoginActivity;

class CartLoginClickListener implements View.OnClickListener
{
	final ShoppingCartFragment shoppingCartFragment;

	CartLoginClickListener(ShoppingCartFragment fragment)
	{
		shoppingCartFragment = fragment;
	}

	@Override
	public void onClick(View view)
	{
		shoppingCartFragment.navigateTo(LoginActivity.class);
	}
}
