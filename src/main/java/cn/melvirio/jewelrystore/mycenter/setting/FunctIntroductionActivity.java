/*
 * Shows a server-provided introduction page in a WebView. onCreate loads the layout and then calls
 * initViews, which wires the back button, turns on JavaScript and zoom, and starts
 * IntroductionTask. The task posts to the AboutMe endpoint on a background thread. Its
 * onPostExecute runs on the main thread, checks the result codes from HttpUtils.post, and then
 * parses the JSON. It renders the first data element's "introduction" HTML with the shared
 * image-width script appended.
 */
package cn.melvirio.jewelrystore.mycenter.setting;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.HttpUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能介绍
 */
public class FunctIntroductionActivity extends Activity implements OnClickListener {

	private ImageView backButton;
	private WebView webView;// 加载功能介绍

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.image_backfunction);
		webView = (WebView) findViewById(R.id.web_view);

		backButton.setOnClickListener(this);

		WebSettings settings = webView.getSettings();
		// JavaScript must stay on, because the script appended in onPostExecute resizes images
		// once the page loads.
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(true);

		// 异步加载功能介绍
		new IntroductionTask().execute((Void) null);
	}

	/**
	 * 异步任务，加载功能介绍
	 * 
	 */
	private class IntroductionTask extends AsyncTask<Void, Integer, String> {

		@Override
		protected String doInBackground(Void... params) {

			String url = "http://www.jewelry-mall.example/appservice.asmx/AboutMe";
			return HttpUtils.post(getApplicationContext(), url);
		}

		@Override
		protected void onPostExecute(String result) {

			super.onPostExecute(result);
			// isRequestFailed covers null or blank results and the codes "00", "02" and "03". The
			// timeout code "01" is not included, so it is handled in the next check.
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

				if ("200".equals(code)) {
					JSONArray array = jsonObject.getJSONArray("data");
					// Only the first element is read. An empty array makes getJSONObject throw,
					// which ends up in the catch below.
					JSONObject obj = array.getJSONObject(0);
					String introduction = obj.getString("introduction");
					introduction += BaseApplication.imageStyleScript;

					// A null base URL means relative links in the HTML have no base to resolve
					// against. The content is treated as UTF-8 HTML.
					webView.loadDataWithBaseURL(null, introduction,
							"text/html", "UTF-8", null);

				} else {

					Toast.makeText(getApplicationContext(),
							jsonObject.getString("message"), Toast.LENGTH_LONG)
							.show();
				}

			} catch (JSONException e) {
				// Parse errors are only printed to the log, so no toast is shown and the WebView
				// stays empty.
				e.printStackTrace();
			}

		}

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.image_backfunction:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_funct_introduction);
		initViews();
	}

}
