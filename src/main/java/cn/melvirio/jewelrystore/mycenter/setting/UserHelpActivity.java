/*
 * Shows a help page in a WebView. The URL comes from the "helpurl" intent extra. When that is null
 * or empty, HelpInfoTask posts to GetInfo and loads data.helpurl from a "200" response.
 * HelpWebViewClient keeps clicked links inside the view. onKeyDown makes the back key step through
 * the page history before it closes the activity.
 */
package cn.melvirio.jewelrystore.mycenter.setting;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 使用帮助页面
 */
public class UserHelpActivity extends Activity implements OnClickListener {

	private WebView webView;
	private String helpUrl;

	private void initViews() {
		webView = (WebView) findViewById(R.id.webview);
		// A colour of 0 is fully transparent, so the layout's background shows behind the page.
		webView.setBackgroundColor(0);
		webView.setWebViewClient(new HelpWebViewClient(this));
		WebSettings webSettings = webView.getSettings();
		webSettings.setDefaultTextEncodingName("UTF-8");
		webSettings.setJavaScriptEnabled(true);
		webSettings.setTextSize(WebSettings.TextSize.NORMAL);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		helpUrl = getIntent().getStringExtra("helpurl");

		System.out.println(helpUrl);

		// 没有传入帮助地址时从服务端获取
		if (helpUrl == null || "".equals(helpUrl)) {
			new HelpInfoTask().execute((Void) null);
		} else {
			webView.loadUrl(helpUrl);
		}

	}

	private class HelpInfoTask extends AsyncTask<Void, Integer, String> {

		@Override
		protected String doInBackground(Void... params) {

			String url = "http://www.jewelry-mall.example/appservice.asmx/GetInfo";
			return HttpUtils.post(UserHelpActivity.this, url);
		}

		@Override
		protected void onPostExecute(String result) {

			super.onPostExecute(result);
			if (HttpUtils.isRequestFailed(result)) {
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.network_no_link),
						Toast.LENGTH_LONG).show();
				return;
			}

			// 请求超时
			if ("01".equals(result)) {
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.network_input_null),
						Toast.LENGTH_LONG).show();
				return;
			}

			try {

				JSONObject jsonObject = new JSONObject(result);
				String code = jsonObject.getString("code");

				// Any other code leaves the WebView blank and shows no message.
				if ("200".equals(code)) {
					JSONObject object = jsonObject.getJSONObject("data");
					String url = object.getString("helpurl");
					webView.loadUrl(url);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_help);
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back walks the WebView history first. Only when there is no earlier page does the
		// default handling run and close the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack(); // goBack()表示返回webView的上一页面
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
