/*
 * Downloads app settings from GetInfo on a background thread and copies four string fields from
 * the data object into shared preferences.
 */
package cn.melvirio.jewelrystore;

import android.text.TextUtils;

import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.HttpUtils2;

import org.json.JSONObject;

class GetInfoRunnable implements Runnable {

    final MainActivity activity;
    
	GetInfoRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String result = HttpUtils2.get(activity.context, "http://api.jewelry-store.example/appservice.asmx/GetInfo");
		if (TextUtils.isEmpty(result)) {
			return;
		}
		try {
			JSONObject obj = new JSONObject(result).getJSONObject("data");
			// All four values go through one editor and one commit; if any key is absent,
			// getString throws before commit, so none of them is saved.
			BaseApplication.preferences.edit().putString("alipayurl", obj.getString("alipayurl"))
					.putString("shareurl", obj.getString("shareurl"))
					.putString("weixinpayurl", obj.getString("weixinpayurl"))
					.putString("vipprice", obj.getString("vipprice")).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
