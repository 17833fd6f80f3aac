/*
 * Opens the link_url string from the launching intent in a WebView whose page navigation is
 * handled by AdWebViewClient.
 */
package cn.melvirio.jewelrystore.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import cn.melvirio.jewelrystore.R;

/**
 * 
 *
 *         广告
 * 
 */
public class AdActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ad);
		String link_url = getIntent().getStringExtra("link_url");

		WebView web = (WebView) findViewById(R.id.web);
		web.setWebViewClient(new AdWebViewClient(this));
		web.loadUrl(link_url);
	}
	
}
