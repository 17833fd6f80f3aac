/*
 * Shares content through a ShareSDK platform chosen by name. Both methods store the caller's
 * context for ShareMessageHandler. For the three WeChat platform names they first require an
 * installed client, and if none is found they post a what = 3 message instead of sharing.
 * Otherwise they build ShareParams, take both the title URL and the URL from the stored "shareurl"
 * preference (empty if absent), and share with a ShareCallback that reports the result. The two
 * methods differ only in the share type they set.
 */
package cn.melvirio.jewelrystore.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import cn.melvirio.jewelrystore.R;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.framework.ShareSDK;

public class ShareUtils {

	/**
	 * Created when the class loads. The no-argument Handler binds to the looper of whichever
	 * thread loads it.
	 */
	static Handler messageHandler = new ShareMessageHandler();
	/**
	 * Each call overwrites this, so every toast uses the context from the most recent share call.
	 */
	static Context context;

	public static void shareWithImage(Context ctx, String title,
			String titleUrl, String text, Bitmap imgData, String platName) {
		context = ctx;
		Platform plat = ShareSDK.getPlatform(platName);
		String name = plat.getName();
		boolean needClientValid = "WechatMoments".equals(name)
				|| "Wechat".equals(name) || "WechatFavorite".equals(name);
		// Platforms other than the three WeChat names skip the client check and go straight to
		// sharing.
		if (needClientValid && !plat.isClientValid()) {
			Message msg = new Message();
			msg.what = 3;
			msg.obj = ctx.getString(R.string.wechat_client_inavailable);
			messageHandler.sendMessage(msg);
		} else {
			ShareParams sp = new ShareParams();
			sp.setTitle(title);
			sp.setTitleUrl(BaseApplication.preferences.getString("shareurl", ""));
			sp.setText(text);
			sp.setAddress("");
			sp.setImageData(imgData);
			sp.setUrl(BaseApplication.preferences.getString("shareurl", ""));

			// The share type is the only setting that differs from shareWebPage, which uses 4.
			sp.setShareType(1);
			plat.setPlatformActionListener(new ShareCallback(ctx));
			plat.share(sp);
		}
	}

	public static void shareWebPage(Context ctx, String title,
			String titleUrl, String text, Bitmap imgData, String platName) {
		context = ctx;
		Platform plat = ShareSDK.getPlatform(platName);
		String name = plat.getName();
		boolean needClientValid = "WechatMoments".equals(name)
				|| "Wechat".equals(name) || "WechatFavorite".equals(name);
		if (needClientValid && !plat.isClientValid()) {
			Message msg = new Message();
			msg.what = 3;
			msg.obj = ctx.getString(R.string.wechat_client_inavailable);
			messageHandler.sendMessage(msg);
		} else {
			ShareParams sp = new ShareParams();
			sp.setTitle(title);
			sp.setTitleUrl(BaseApplication.preferences.getString("shareurl", ""));
			sp.setText(text);
			sp.setAddress("");
			sp.setImageData(imgData);
			sp.setUrl(BaseApplication.preferences.getString("shareurl", ""));

			sp.setShareType(4);
			plat.setPlatformActionListener(new ShareCallback(ctx));
			plat.share(sp);
		}
	}

}
