/*
 * Wraps blocking GET and form POST calls so that any failure comes back as null instead of an
 * exception or error text.
 */
package cn.melvirio.jewelrystore.utils;

import android.content.Context;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

/**
 * 连接网络：返回结果内容，失败时返回 null
 * 
 */
@SuppressWarnings("deprecation")
public class HttpUtils2 {

	private static final String CHARSET = "UTF-8";

	private HttpUtils2() {
	}

	/**
	 * 发送GET请求
	 */
	public static String get(Context ctx, String url) {
		// A null context or no active connection returns null without touching the network.
		if (ctx == null || !NetworkUtils.isNetworkAvailable(ctx)) {
			return null;
		}
		try {
			HttpResponse response = HttpUtils.getHttpClient().execute(new HttpGet(url));
			String body = EntityUtils.toString(response.getEntity(), CHARSET);
			if (response.getStatusLine().getStatusCode() != 200) {
				return null;
			}
			return body;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 发送POST表单请求
	 */
	public static String post(Context ctx, String url, List<NameValuePair> params) {
		String result = HttpUtils.post(ctx, url, params.toArray(new NameValuePair[params.size()]));
		// Besides whatever HttpUtils reports as failed, a body exactly equal to "01" is also
		// turned into null.
		if (HttpUtils.isRequestFailed(result) || "01".equals(result)) {
			return null;
		}
		return result;
	}

}
