/*
 * Fetches the user's stored addresses on a worker thread, picks the default one and hands the
 * label updates to the main thread. The request is a GET whose token is the MD5 of the user id,
 * with type 2. The reply is parsed by the activity's shared ProductDetail, which InfoLoader also
 * creates on demand. The chosen address is stored in activity.deliveryAddress, where
 * AddressFillUpdater and the order tasks read it.
 */
package cn.melvirio.jewelrystore.activity;

import app.shop.ProductDetail;
import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.HttpUtils2;
import cn.melvirio.jewelrystore.utils.Md5Utils;
import cn.melvirio.jewelrystore.utils.ThreadUtils;
import cn.melvirio.jewelrystore.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class AddressLoader implements Runnable {
    final Sure2OrderActivity activity;

    AddressLoader(Sure2OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String url = String.format("http://www.shop.example/appservice.asmx/UserInfoList?token=%s&uID=%s&type=%s"
                , Md5Utils.md5(BaseApplication.userId),
                BaseApplication.userId, "2");
        String result = HttpUtils2.get(activity.context, url);
        if (result == null) {
            ToastUtils.showToast(activity.context, "联网失败，请检查网络");
        } else {
            try {
                JSONObject jo = new JSONObject(result);
                int code = jo.getInt("code");
                // A 404 code means the user has no address, so the labels are reset instead of
                // filled.
                if (code == 404) {
                    ToastUtils.showToast(activity.context, "未添加收货地址，请添加默认收货地址。");
                    ThreadUtils.postToMainThread(new AddressEmptyUpdater(this));
                } else {
                    // The parser is created lazily, so whichever of this loader and InfoLoader
                    // runs first creates it and the other reuses it.
                    if (activity.replyParser == null) {
                        activity.replyParser = new ProductDetail();
                    }
                    activity.replyParser.setData(jo);
                    activity.deliveryAddress = activity.replyParser.findDefaultAddress();
                    // If addresses exist but none is the default, only a toast is shown and the
                    // labels keep their earlier text.
                    if (activity.deliveryAddress == null) {
                        ToastUtils.showToast(activity.context, "请设置默认地址");
                    } else {
                        ThreadUtils.postToMainThread(new AddressFillUpdater(this));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
