/*
 * Fetches an HTML page and a contact phone number from the server and shows them: the page in a
 * WebView, the number in a tappable text view. initViews builds the views, turns on JavaScript and
 * DOM storage, and starts RefundInfoTask, which posts in the background and fills both views in
 * onPostExecute. The phone field starts null and is set only when a reply with code "200" parses,
 * so taps on the number before that do nothing.
 */
package cn.melvirio.jewelrystore.mycenter;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.activity.BaseActivity;
import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.HttpUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExitGoodsActivity extends BaseActivity {

	private WebView webView;
	private TextView phoneCallView;
	/**
	 * Stays null until onPostExecute reads the "tel" field, and onClick checks it, so no call
	 * intent is built before a good reply arrives.
	 */
	private String phone = null;

	@Override
	public void initViews() {
		setContentView(R.layout.activity_exit_goods);
		webView = (WebView) findViewById(R.id.webView);
		phoneCallView = (TextView) findViewById(R.id.phone_call);
		WebSettings webSettings = webView.getSettings();  
		webSettings.setJavaScriptEnabled(true); 
		webSettings.setDomStorageEnabled(true);
		webSettings.setSupportZoom(true);
		phoneCallView.setOnClickListener(this);
		// The task starts only after the views are found, because onPostExecute writes into
		// webView and phoneCallView.
		new RefundInfoTask().execute(new Void[]{null});
	}

	@Override
	public void initData() {
		
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.phone_call:
			if(phone!=null){
				Intent intent = new Intent(Intent.ACTION_CALL,
						Uri.parse("tel:"+phone));
				startActivity(intent);
			}
			break;
		case R.id.exit_back:
			finish();
			break;
		}
	}
	
	private class RefundInfoTask extends AsyncTask<Void, Void, String> {
		
		@Override
		protected String doInBackground(Void... params) {
			return HttpUtils.post(getApplicationContext(),"http://www.shop.example/appservice.asmx/AboutMe");
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// The checks run in order: a failed request first, then the literal reply "01", and
			// only after both is the reply parsed as JSON.
			if (HttpUtils.isRequestFailed(result)) {
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.network_no_link),
						Toast.LENGTH_LONG).show();
			} else if ("01".equals(result)) {
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.network_input_null),
						Toast.LENGTH_LONG).show();
			} else {
				try {
					JSONObject rootObject = new JSONObject(result);
					String code = rootObject.getString("code");
					if ("200".equals(code)) {
						JSONArray dataArray = rootObject.getJSONArray("data");
						// Only the first element of "data" is read; an empty array throws
						// JSONException, which lands in the catch with nothing shown.
						JSONObject dataObject = dataArray.getJSONObject(0);
						String refundInfo = dataObject.getString("refund_info");
						// BaseApplication.imageStyleScript is appended after the server HTML, so
						// it is part of every page loaded here.
						String htmlData = refundInfo+BaseApplication.imageStyleScript;
						webView.loadDataWithBaseURL(null, 
								htmlData, "text/html", "UTF-8", null);
						// The page is loaded before "tel" is read, so if "tel" is absent the page
						// still shows but phone stays null and the number text is not set.
						phone = dataObject.getString("tel");
						phoneCallView.setText(getResources().getString(R.string.kefu_phone)+phone);
					} else {
						Toast.makeText(getApplicationContext(),
								rootObject.getString("message"),
								Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					// JSON errors are only printed; the user sees no toast for them.
					e.printStackTrace();
				}
			}
		}

	}
}
