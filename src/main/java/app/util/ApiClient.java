/*
 * Static helpers that read the session key stored for a context and pass it, with the interface
 * name and request body, to the shared ApiRequester. The request runs either blocking or with its
 * result sent to a Callback.
 */
package app.util;

import android.content.Context;

import app.net.ApiRequester;
import app.session.SessionManager;

/**
 * 请求接口类
 * */
public class ApiClient
{
	public static String getSessionKey(Context context)
	{
		return SessionManager.getSessionKey(context);
	}
	
	/**
	 * 
	 * @param api 需要调用的接口名称
	 * @param content 上传的报文
	 * */
	public static String callApi(String api,String content,Context context)
	{
		return ApiRequester.getInstance(context).call(api,content,getSessionKey(context));
	}
	
	public static void callApiAsync(final String api,final String content,final Context context,final Callback callback)
	{
		ApiRequester.getInstance(context).callAsync(api,content,getSessionKey(context),callback);
	}
}
