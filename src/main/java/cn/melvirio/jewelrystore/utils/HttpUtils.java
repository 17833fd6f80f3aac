/*
 * Sends form-encoded POST requests through one shared HttpClient and reports the outcome as a
 * string. The string is the response body on HTTP 200, or a two-digit code: "00" for no network,
 * "01" for a timeout, "02" for another error and "03" for an unknown host. isRequestFailed returns
 * true for null, blank, "00", "02" or "03". The AsyncTasks in the setting screens call post in
 * doInBackground, then test isRequestFailed and check "01" separately.
 */
package cn.melvirio.jewelrystore.utils;

import android.content.Context;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

/**
 * 连接网络
 * 
 */
@SuppressWarnings("deprecation")
public class HttpUtils {

	/**
	 * The static initializer calls getHttpClient while httpClient is still null, so the client is
	 * built once when the class loads and then reused.
	 */
	private static HttpClient httpClient = HttpUtils.getHttpClient();
	private static final String CHARSET = "UTF-8";

	private HttpUtils() {
	}

	/**
	 * 发送POST请求 注意：返回结果需要做非空处理
	 * 
	 * @param ctx
	 * @param url
	 * @param params
	 * @return 网络状态 00：网络状态不可用 01：请求超时 02：请求出错 03：未知主机 info:返回结果
	 */
	public static String post(Context ctx, String url, NameValuePair... params) {
		String info = null;
		// A null context is treated like an unavailable network and returns "00" without trying
		// the request.
		if (ctx == null || !NetworkUtils.isNetworkAvailable(ctx)) {
			info = "00";
			return info;
		} else {
			try {
				List<NameValuePair> paramList = new ArrayList<NameValuePair>();
				// 添加参数
				for (NameValuePair param : params) {
					paramList.add(param);
				}
				UrlEncodedFormEntity urlEncodedFormEntity = new UrlEncodedFormEntity(
						paramList, CHARSET);
				HttpPost currentPost = new HttpPost(url);
				currentPost.setEntity(urlEncodedFormEntity);
				HttpResponse response = httpClient.execute(currentPost);
				// A 200 response with no entity leaves info null, which isRequestFailed counts as
				// a failure.
				if (response.getStatusLine().getStatusCode() == 200) {
					HttpEntity entity = response.getEntity();
					if (entity != null) {
						info = EntityUtils.toString(entity, CHARSET);
					}
				} else {
					// 释放连接，以免失败的请求占满连接池
					EntityUtils.consume(response.getEntity());
					throw new RuntimeException("请求失败");
				}
			} catch (Exception e) {
				// 请求超时
				if (e instanceof ConnectTimeoutException
						|| e instanceof SocketTimeoutException) {
					info = "01";
				} else if (e instanceof UnknownHostException) {
					info = "03";
				} else {
					e.printStackTrace();
					info = "02";
				}
			}
		}
		return info;
	}

	/**
	 * 获取默认HttpClient
	 * 
	 * @return
	 */
	public static synchronized HttpClient getHttpClient() {
		if (httpClient == null) {
			BasicHttpParams params = new BasicHttpParams();
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, "UTF-8");
			HttpProtocolParams.setUseExpectContinue(params, true);
			HttpProtocolParams
					.setUserAgent(
							params,
							"Mozilla/5.0(Linux;U;Android 4.0;en-us;Nexus One Build.FRG83)AppleWebKit/553.1(KHTML,like Gecko) Version/4.0 Mobile Safari/533.1");
			// Waiting for a pooled connection and opening a connection each time out after 10,000
			// ms. The socket read timeout is 40,000 ms, and up to 100 connections are allowed per
			// route.
			ConnManagerParams.setTimeout(params, 10000);
			ConnManagerParams.setMaxConnectionsPerRoute(params,
					new ConnPerRouteBean(100));
			HttpConnectionParams.setConnectionTimeout(params, 10000);
			HttpConnectionParams.setSoTimeout(params, 40000);
			SchemeRegistry schemeRegistry = new SchemeRegistry();
			schemeRegistry.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));
			schemeRegistry.register(new Scheme("https", SSLSocketFactory
					.getSocketFactory(), 443));
			ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(
					params, schemeRegistry);
			httpClient = new DefaultHttpClient(manager, params);
		}
		return httpClient;
	}

	/**
	 * 判断请求是否失败
	 */
	public static boolean isRequestFailed(String result) {
		// 请求失败：结果为空、网络不可用、请求出错、未知主机
		if (result == null || result.trim().length() == 0
				|| result.equals("00") || result.equals("02")
				|| result.equals("03")) {
			return true;
		}
		return false;
	}

}
