/*
 * Reports a changed quantity for one cart entry to the CartEdit service, with an MD5 token of the
 * user id. Apart from the toast for a null reply, the outcome is only logged, and the fragment's
 * list and totals are not touched.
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

class CartEditTask implements Runnable
{
	final ShoppingCartFragment shoppingCartFragment;
	private final String userId;
	private final String cartId;
	private final String quantity;

	CartEditTask(ShoppingCartFragment fragment, final String userId1, final String itemId, final String qty)
	{
		shoppingCartFragment = fragment;
		userId = userId1;
		cartId = itemId;
		quantity = qty;
	}

	@Override
	public void run()
	{
		List list = new ArrayList();
		// The token is the MD5 of the same user id that is sent as uID, not of the cart entry id.
		list.add(new BasicNameValuePair("token", Md5Utils.md5(userId)));
		list.add(new BasicNameValuePair("uID", userId));
		list.add(new BasicNameValuePair("id", cartId));
		// The quantity is sent as the string it was given.
		list.add(new BasicNameValuePair("num", quantity));
		String newData = HttpUtils2.post(shoppingCartFragment.mContext, "http://www.shop.example/appservice.asmx/CartEdit", list);
		// A null reply is treated as a failed connection and is the only case shown to the user.
		if(newData != null)
		{
			try
			{
				JSONObject obj = new JSONObject(newData);
				if("200".equals(obj.getString("code")))
				{
					System.out.println("购物车数量编辑成功");
				} else
				{
					System.out.println("编辑" + obj.getString("message"));
				}
			} catch(JSONException e)
			{
				System.out.println("=====编辑购物车异常=====");
				e.printStackTrace();
			}
		} else
		{
			System.out.println("网络链接异常");
			ToastUtils.showToast(shoppingCartFragment.mContext, "网络连接失败，请检查网络！");
		}
	}
}
