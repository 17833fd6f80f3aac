/*
 * Fetches the AboutMe data on a background thread, stores the first record's tel field in shared
 * preferences and then asks MainActivity to reload its info.
 */
package cn.melvirio.jewelrystore;

import android.text.TextUtils;

import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.HttpUtils2;

import org.json.JSONObject;

class AboutMeRunnable implements Runnable {

	final MainActivity activity;
	AboutMeRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String result = HttpUtils2.get(activity.context, "http://api.jewelry-store.example/appservice.asmx/AboutMe");
		// An empty or null reply ends the run without touching preferences or the activity.
		if (TextUtils.isEmpty(result)) {
			return;
		}
		try {
			JSONObject obj = new JSONObject(result).getJSONArray("data").getJSONObject(0);
			BaseApplication.preferences.edit().putString("tel", obj.getString("tel")).commit();
			BaseApplication.preferences.edit().putString("weixin_pay", obj.getString("")).commit();
			activity.loadInfo();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
