/*
 * Returns the stored "id" preference from BaseApplication.preferences as the session key, or "0"
 * when it is absent.
 */
package app.session;

import android.content.Context;

import cn.melvirio.jewelrystore.utils.BaseApplication;

/**
 * 登录会话
 */
public class SessionManager {

	private SessionManager() {
	}

	/**
	 * 当前登录用户的 id，未登录为 "0"
	 */
	public static String getSessionKey(Context context) {
		return BaseApplication.preferences.getString("id", "0");
	}

}
