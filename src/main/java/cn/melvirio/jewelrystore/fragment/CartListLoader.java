/*
 * Background job that posts the user's id, plus a token computed from it, to the CartList service
 * and dismisses the fragment's loading dialog once the call returns. On a "200" reply it turns
 * each entry into a ShoppingCartItem appended to the fragment's cartItems, then sends
 * MSG_LIST_LOADED to the fragment's handler. Any other code sends MSG_LIST_FAILED. A null reply
 * shows a network-failure toast and sends neither message.
 */
package cn.melvirio.jewelrystore.fragment;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.bean.ShoppingCartItem;
import cn.melvirio.jewelrystore.utils.HttpUtils2;
import cn.melvirio.jewelrystore.utils.Md5Utils;
import cn.melvirio.jewelrystore.utils.ToastUtils;

class CartListLoader implements Runnable {
  final ShoppingCartFragment fragment;
  private final String userId;

  CartListLoader(ShoppingCartFragment fragment, String userId) {
    this.fragment = fragment;
    this.userId = userId;
  }

  @Override
  public void run() {
    List params = new ArrayList();
    // Both pairs come from the one userId: the token is computed from it through Md5Utils.md5, and
    // uID carries it as is.
    params.add(new BasicNameValuePair("token", Md5Utils.md5(this.userId)));
    params.add(new BasicNameValuePair("uID", this.userId));
    String result = HttpUtils2.post(this.fragment.mContext, "http://www.app-backend.example/appservice.asmx/CartList", params);
    // The dialog is dismissed before the reply is inspected, so it closes on success, on a failure
    // code and on a null reply alike.
    if (this.fragment.loadingDialog != null) {
      this.fragment.loadingDialog.dismiss();
    }

    if (result != null) {
      try {
        JSONObject response = new JSONObject(result);
        if ("200".equals(response.getString("code"))) {
          JSONArray data = response.getJSONArray("data");

          for (int i = 0; i < data.length(); ++i) {
            JSONObject itemObject = data.getJSONObject(i);
            ShoppingCartItem item = new ShoppingCartItem();
            item.setId(itemObject.getString("id"));
            item.goodsId = itemObject.getString("goods_id");
            item.setImgSrc(itemObject.getString("img_src"));
            item.setName(itemObject.getString("name"));
            item.setFormatName(itemObject.getString("format_name"));
            String price = itemObject.getString("price");
            // An empty price becomes "0.00" so that the fragment's total callbacks, which parse
            // prices with Float.parseFloat, get a number instead of an empty string; old_price is
            // treated the same way.
            if ("".equals(price)) {
              price = "0.00";
            }

            String oldPrice = itemObject.getString("old_price");
            if ("".equals(oldPrice)) {
              oldPrice = "0.00";
            }

            item.setNewPrice(price);
            item.setOldPrice(oldPrice);
            item.setDisplayCount(itemObject.getString("num"));
            // Items are appended rather than replacing what is there;
            // ShoppingCartFragment.onResume clears cartItems before it starts this loader.
            this.fragment.cartItems.add(item);
          }

          this.fragment.handler.sendEmptyMessage(ShoppingCartFragment.MSG_LIST_LOADED);
        } else {
          this.fragment.handler.sendEmptyMessage(ShoppingCartFragment.MSG_LIST_FAILED);
        }
      } catch (JSONException e) {
        System.out.println("=====json异常=======");
        e.printStackTrace();
      }
    } else {
      ToastUtils.showToast(this.fragment.mContext, "网络连接失败，请检查网络！");
    }

  }
}
