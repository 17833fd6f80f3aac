package cn.melvirio.jewelrystore.utils;

import android.content.Context;
import android.os.Message;

import cn.melvirio.jewelrystore.R;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareNotifier implements PlatformActionListener {

	private final Context context;

	ShareNotifier(Context ctx) {
		context = ctx;
	}

	@Override
	public void onCancel(Platform platform, int action) {
		Message msg = new Message();
		msg.what = 3;
		msg.obj = context.getString(R.string.share_canceled);
		ShareUtils.messageHandler.sendMessage(msg);
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> result) {
		Message msg = new Message();
		msg.what = 3;
		msg.obj = context.getString(R.string.share_completed);
		ShareUtils.messageHandler.sendMessage(msg);
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		Message msg = new Message();
		msg.what = 3;
		msg.obj = context.getString(R.string.share_failed);
		ShareUtils.messageHandler.sendMessage(msg);
	}

}
