/*
 * Posts a form holding content and sessionKey to a named endpoint under the service base URL. call
 * blocks; callAsync runs call on a pooled background thread and delivers the outcome on the main
 * thread. One process-wide instance holds the application context.
 */
package app.net;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import app.constants.ApiUrls;
import app.util.Callback;
import cn.melvirio.jewelrystore.utils.HttpUtils2;
import cn.melvirio.jewelrystore.utils.ThreadUtils;

/**
 * 接口请求：把报文 POST 到服务接口
 */
public class ApiRequester {

	private static ApiRequester instance;

	private Context context;

	private ApiRequester(Context context) {
		this.context = context;
	}

	public static synchronized ApiRequester getInstance(Context context) {
		if (instance == null) {
			// The application context is kept instead of the caller's, so the singleton never
			// holds an Activity alive.
			instance = new ApiRequester(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * @return 返回的内容，请求失败时为 null
	 */
	public String call(String api, String content, String sessionKey) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("content", content));
		params.add(new BasicNameValuePair("sessionKey", sessionKey));
		return HttpUtils2.post(context, ApiUrls.SERVICE_BASE_URL + "/" + api, params);
	}

	/**
	 * 在后台线程请求，在主线程回调
	 */
	public void callAsync(final String api, final String content, final String sessionKey, final Callback callback) {
		ThreadUtils.startThread(new Runnable() {

			@Override
			public void run() {
				final String result = call(api, content, sessionKey);
				ThreadUtils.postToMainThread(new Runnable() {

					@Override
					public void run() {
						// Maps the outcome to a status: 0 with the body, or -1 with null when call
						// failed.
						callback.onResult(result == null ? -1 : 0, result);
					}
				});
			}
		});
	}

}
