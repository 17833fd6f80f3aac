/*
 * Receives the result of a request as a numeric code plus the response content.
 */
package app.util;

/**
 * 回调
 * */
public interface Callback
{
	public void onResult(int code, String content);
}
