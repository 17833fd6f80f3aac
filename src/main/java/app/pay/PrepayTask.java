/*
 * Runs a form POST of order number and amount to the given URL on an AsyncTask worker. It flattens
 * the first object of the JSON data array into a String map and hands that map to the callback on
 * the main thread. Network failure, a code other than "200", an empty array or bad JSON yields an
 * empty or partly filled map instead of an exception.
 */
package app.pay;

import android.content.Context;
import android.os.AsyncTask;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.melvirio.jewelrystore.utils.HttpUtils;

/**
 * 向商家服务器请求微信预支付单，结果在主线程交给回调（含"prepay_id"）
 */
public class PrepayTask extends AsyncTask<Void, Void, Map> {

	public interface PrepayCallback {
		void onPrepayResult(Map result);
	}

	private Context context;
	private String orderNo;
	private String payMoney;
	private PrepayCallback callback;
	private String weixinPayUrl;

	public PrepayTask(Context context, String orderNo, String payMoney, PrepayCallback callback, String weixinPayUrl) {
		this.context = context;
		this.orderNo = orderNo;
		this.payMoney = payMoney;
		this.callback = callback;
		this.weixinPayUrl = weixinPayUrl;
	}

	@Override
	protected Map doInBackground(Void... params) {
		Map result = new HashMap();
		String content = HttpUtils.post(context, weixinPayUrl, new BasicNameValuePair("orderNo", orderNo),
				new BasicNameValuePair("payMoney", payMoney));
		if (HttpUtils.isRequestFailed(content)) {
			return result;
		}
		try {
			JSONObject json = new JSONObject(content);
			// Only the string code "200" counts as success; getString throws JSONException when
			// code is missing, which ends in the catch with the map still empty.
			if ("200".equals(json.getString("code"))) {
				JSONArray data = json.getJSONArray("data");
				if (data.length() > 0) {
					JSONObject item = data.getJSONObject(0);
					Iterator keys = item.keys();
					while (keys.hasNext()) {
						String key = (String) keys.next();
						// getString turns non-string values into text, so nested objects arrive as
						// their JSON text.
						result.put(key, item.getString(key));
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected void onPostExecute(Map result) {
		callback.onPrepayResult(result);
	}
}
