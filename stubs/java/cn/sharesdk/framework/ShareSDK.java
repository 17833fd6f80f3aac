package cn.sharesdk.framework;

import android.content.Context;

/**
 * Stand-in for the ShareSDK entry point (the real SDK is not served by any registry). It reaches no
 * sharing service: every platform it hands out has no client installed and reports an error on share.
 */
public class ShareSDK {

	public static void initSDK(Context context) {
	}

	public static Platform getPlatform(String name) {
		return new Platform(name);
	}
}
