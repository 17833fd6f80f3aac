/*
 * Shows after-sale refund information. onCreate sets the layout and wires the views. A background
 * task then posts to the web service and loads the "refund_info" HTML of the first data entry into
 * a WebView. The back image finishes the activity.
 */
package cn.melvirio.jewelrystore.mycenter.setting;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.utils.HttpUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AfterSaleActivity extends Activity implements View.OnClickListener {
	private ImageView backButton;
	private WebView contentView;
	
	private void initView() {
		backButton = (ImageView)findViewById(R.id.iv_back);
		contentView = (WebView)findViewById(R.id.about_contents);
		
		backButton.setOnClickListener(this);
		
		// Started once the views are found, since onPostExecute writes to contentView.
		new RefundInfoLoadTask().execute(new Void[]{null});
	}

	@Override
	public void onClick(View v) {
		// The back image is the only view given this listener, so any click here closes the
		// screen.
		finish();
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView, or findViewById returns null for these ids.
		setContentView(R.layout.activity_saleafer);
		initView();
	}
	private class RefundInfoLoadTask extends AsyncTask<Void,Void,String>{

		@Override
		protected String doInBackground(Void... params) {
			return HttpUtils.post(AfterSaleActivity.this,"http://www.shop-service.example/appservice.asmx/AboutMe");
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			
			// A failed request and a "01" reply show toasts; other replies are parsed as JSON.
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
					// A code other than "200" shows nothing here, unlike the about screen.
					if("200".equals(code)) {
						JSONArray array = json.getJSONArray("data");
						JSONObject item = array.getJSONObject(0);
						String data = item.getString("refund_info");
						System.out.println(data);
						contentView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
					}
				} catch (JSONException e) {
					// A JSON error is only logged, and the WebView is left unchanged.
					e.printStackTrace();
				}
			}
		}
		
	}
}
