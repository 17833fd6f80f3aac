/*
 * Shows the about-us page. On setup a background task fetches data from the web service, then
 * fills a WebView with the returned HTML, loads a QR code image and shows a customer service phone
 * number. The number is stored in phoneNumber, and clicks on the phone view use it to start a
 * call; before a successful load those clicks do nothing. Back finishes the activity.
 */
package cn.melvirio.jewelrystore.mycenter.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.activity.BaseActivity;
import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.HttpUtils;
import cn.melvirio.jewelrystore.utils.ImageLoaderHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AboutUsActivity extends BaseActivity{
	
	private ImageView backButton;
	private WebView contentsView;
	private ImageView qrCodeView;
	private TextView phoneView;
	
	/**
	 * Null until the task parses a "tel" value; the phone click checks this before calling.
	 */
	private String phoneNumber = null;

	@Override
	public void initViews() {
		setContentView(R.layout.activity_about_us);
		
		backButton = (ImageView) findViewById(R.id.about_back);
		contentsView = (WebView) findViewById(R.id.about_contents);
		qrCodeView = (ImageView) findViewById(R.id.image_view);
		phoneView = (TextView) findViewById(R.id.phone_call);
		
		WebSettings settings = contentsView.getSettings();
		// JavaScript and DOM storage are turned on so scripts in the loaded HTML can run.
		settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true); 
        settings.setSupportZoom(true);
		
		backButton.setOnClickListener(this);
		phoneView.setOnClickListener(this);
		
		// Started after the views are found, because onPostExecute writes to those fields.
		new AboutUsLoadTask().execute(new Void[]{null});
	}

	@Override
	public void initData() {

	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.about_back:
			finish();
			break;
		case R.id.phone_call:
			if(phoneNumber!=null) {
				// ACTION_CALL places the call directly instead of opening the dialer.
				Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+phoneNumber));
				startActivity(intent);
			}
			break;
		}
		
	}
	
	private class AboutUsLoadTask extends AsyncTask<Void,Void,String>{

		@Override
		protected String doInBackground(Void... params) {
			// Runs off the main thread; the raw response string goes to onPostExecute.
			return HttpUtils.post(getApplicationContext(), "http://www.shop-service.example/appservice.asmx/AboutMe");
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			
			// Checks run in order: failed request, then the literal "01" reply, then JSON parsing.
			// Only a "200" code updates the views; any other code shows the server's message.
			if(HttpUtils.isRequestFailed(result)) {
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_no_link), Toast.LENGTH_LONG).show();
			}
			else if("01".equals(result)) {
				Toast.makeText(getApplicationContext(),getResources().getString(R.string.network_input_null), Toast.LENGTH_LONG).show();
			}
			else {
				try {
					JSONObject json = new JSONObject(result);
					String code = json.getString("code");
					if("200".equals(code)) {
						JSONArray array = json.getJSONArray("data");
						// Only the first element of the data array is read.
						JSONObject item = array.getJSONObject(0);
						String data = item.getString("aboutme");
						
						// BaseApplication.imageStyleScript is appended to the HTML, which is then
						// loaded with no base URL.
						data += BaseApplication.imageStyleScript;
						contentsView.loadDataWithBaseURL(null,data,"text/html", "UTF-8", null);
						
						String qrCode = item.getString("qr_code");
						// Tag 0 is set on the image view before ImageLoaderHelper loads the QR
						// code URL into it.
						qrCodeView.setTag(0);
						ImageLoaderHelper.loadImage(qrCodeView, qrCode);
						
						phoneNumber = item.getString("tel");
						phoneView.setText(getResources().getString(R.string.kefu_phone)+phoneNumber);
					}
					else {
						Toast.makeText(getApplicationContext(),
								json.getString("message"), Toast.LENGTH_LONG)
								.show();
					}
				} catch (JSONException e) {
					// Malformed JSON or a missing key is only logged, and the screen stays as it
					// was.
					e.printStackTrace();
				}
			}
		}
		
	}
}
