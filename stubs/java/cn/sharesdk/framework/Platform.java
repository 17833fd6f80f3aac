package cn.sharesdk.framework;

import android.graphics.Bitmap;

/**
 * Stand-in for a ShareSDK platform. No client app is ever valid and share() reaches no service: it
 * tells the listener onError.
 */
public class Platform {

	public static final int ACTION_SHARE = 9;

	private final String name;
	private PlatformActionListener listener;

	Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isClientValid() {
		return false;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void share(ShareParams params) {
		if (listener != null) {
			listener.onError(this, ACTION_SHARE, new IllegalStateException("no share service: " + name));
		}
	}

	/** What is to be shared; the stand-in sends it nowhere. */
	public static class ShareParams {
		public void setTitle(String title) {}
		public void setTitleUrl(String titleUrl) {}
		public void setText(String text) {}
		public void setAddress(String address) {}
		public void setUrl(String url) {}
		public void setImageData(Bitmap imageData) {}
		public void setShareType(int shareType) {}
	}
}
