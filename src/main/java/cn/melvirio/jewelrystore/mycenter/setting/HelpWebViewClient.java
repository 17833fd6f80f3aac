/*
 * Keeps link navigation inside the WebView: each clicked URL is loaded into the same view, and
 * returning true stops the system browser from opening.
 */
package cn.melvirio.jewelrystore.mycenter.setting;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 在当前WebView中加载点击的链接，不跳转到浏览器。
 */
class HelpWebViewClient extends WebViewClient {
	private final UserHelpActivity activity;

	HelpWebViewClient(UserHelpActivity helpActivity) {
		super();
		this.activity = helpActivity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

}
