/*
 * Keeps every link followed inside the ad page loading in the same WebView instead of handing it
 * elsewhere.
 */
package cn.melvirio.jewelrystore.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AdWebViewClient extends WebViewClient {
    final AdActivity activity;

    AdWebViewClient(AdActivity adactivity) {
        activity = adactivity;
    }

    // 重写 webView这个页面跳转 url
    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String url) {
        // 使用当前WEBVIEW加载
        webview.loadUrl(url);
        // Returning true tells WebView the URL was handled here, so its default navigation is
        // skipped.
        return true;
    }
}
