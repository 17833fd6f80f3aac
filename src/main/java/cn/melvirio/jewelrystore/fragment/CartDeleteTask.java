/*
 * Sends the ids held in cartItemIds to the CartDel service, signed with an MD5 token of those same
 * ids, and then updates the ShoppingCartFragment it shares state with. It dismisses the loading
 * dialog and clears selectedIds on every outcome. On a "200" code it removes selectedItems from
 * cartItems and signals the fragment's handler, which redraws the views.
 */
package cn.melvirio.jewelrystore.fragment;

import java.util.ArrayList;
import java.util.List;

import cn.melvirio.jewelrystore.utils.HttpUtils2;
import cn.melvirio.jewelrystore.utils.Md5Utils;
import cn.melvirio.jewelrystore.utils.ToastUtils;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class CartDeleteTask implements Runnable
{
	final ShoppingCartFragment shoppingCartFragment;
	private final String cartItemIds;

	CartDeleteTask(ShoppingCartFragment fragment, final String ids)
	{
		shoppingCartFragment = fragment;
		cartItemIds = ids;
	}

	@Override
	public void run()
	{
		List list = new ArrayList();
		list.add(new BasicNameValuePair("token", Md5Utils.md5(cartItemIds)));
		list.add(new BasicNameValuePair("ids", cartItemIds));
		String newData = HttpUtils2.post(shoppingCartFragment.mContext, "http://www.shop.example/appservice.asmx/CartDel", list);
		if(shoppingCartFragment.loadingDialog != null)
		{
			shoppingCartFragment.loadingDialog.dismiss();
		}

		// The selection buffer is emptied whatever the reply is, so a rejected or failed delete
		// still leaves no ids selected.
		shoppingCartFragment.selectedIds.delete(0, shoppingCartFragment.selectedIds.length());
		if(newData != null)
		{
			try
			{
				JSONObject obj = new JSONObject(newData);
				if("200".equals(obj.getString("code")))
				{
					shoppingCartFragment.checkedCount = 0;
					// The size check must run before removeAll, which shortens cartItems; e.g. 3
					// items with 3 selected sends MSG_ALL_DELETED, and MSG_DELETED follows.
					if(shoppingCartFragment.cartItems.size() == shoppingCartFragment.selectedItems.size())
					{
						shoppingCartFragment.handler.sendEmptyMessage(ShoppingCartFragment.MSG_ALL_DELETED);
					}

					shoppingCartFragment.cartItems.removeAll(shoppingCartFragment.selectedItems);
					ToastUtils.showToast(shoppingCartFragment.mContext, "删除成功！");
					shoppingCartFragment.handler.sendEmptyMessage(ShoppingCartFragment.MSG_DELETED);
				} else
				{
					ToastUtils.showToast(shoppingCartFragment.mContext, obj.getString("message"));
				}
			} catch(JSONException e)
			{
				System.out.println("====删除异常====");
				e.printStackTrace();
			}
		} else
		{
			ToastUtils.showToast(shoppingCartFragment.mContext, "网络连接失败，请检查网络！");
		}
	}
}
