/*
 * Takes a suggestion typed by the user and submits it to the web service with the user id and an
 * MD5 token made from that id. The send button is disabled while FeedbackSubmitTask runs and is
 * re-enabled when the task returns. On a "200" code the activity finishes, and every parsed reply
 * shows the server's message.
 */
package cn.melvirio.jewelrystore.mycenter.setting;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.HttpUtils;
import cn.melvirio.jewelrystore.utils.Md5Utils;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackActivity extends Activity implements View.OnClickListener {
	
	private ImageView feedbackBack;
	private Button sendButton;
	private EditText contentEdit;
	
	private void initView() {
		feedbackBack = (ImageView) findViewById(R.id.image_feedback);
		sendButton = (Button) findViewById(R.id.text_send);
		contentEdit = (EditText) findViewById(R.id.editsend);
		feedbackBack.setOnClickListener(this);
		sendButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.image_feedback: 
			finish(); 
			break;
		case R.id.text_send: 
			// Trimmed, so input made only of spaces counts as empty and is rejected with a toast.
			String content = contentEdit.getText().toString().trim();
			if("".equals(content)) {
				Toast.makeText(getApplicationContext(),getResources().getString(R.string.pls_suggest), Toast.LENGTH_SHORT).show();
			}
			else {
				// Blocks repeat sends until onPostExecute runs.
				sendButton.setClickable(false);
				// The user id is read from BaseApplication at click time.
				new FeedbackSubmitTask(content,BaseApplication.userId).execute(new Void[]{null});
			}
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feed_back);
		initView();
	}
	private class FeedbackSubmitTask extends AsyncTask<Void,Void,String>{
		/**
		 * Captured on the main thread, so the background work never reads the EditText.
		 */
		String content;
		String userId;
		public FeedbackSubmitTask(String content,String userId) {
			this.content = content;
			this.userId = userId;
		}

		@Override
		protected String doInBackground(Void... params) {
			// The token is the MD5 of the user id, sent with uID and contents as form pairs.
			BasicNameValuePair tokenPair = new BasicNameValuePair("token", Md5Utils.md5(userId));
			BasicNameValuePair uidPair = new BasicNameValuePair("uID", userId);
			BasicNameValuePair contentPair = new BasicNameValuePair("contents", content);
			return HttpUtils.post(getApplicationContext(), "http://www.shop-service.example/appservice.asmx/Suggest", tokenPair, uidPair, contentPair);
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Re-enabled first, so the button works again after every outcome, failures included.
			sendButton.setClickable(true);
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
						// finish comes before the toast, but the toast uses the application
						// context, so it still appears.
						finish();
					}
					Toast.makeText(getApplicationContext(), json.getString("message"), Toast.LENGTH_LONG).show();
				} catch (JSONException e) {
					// A JSON error is only logged, with the button already re-enabled so the user
					// can retry.
					e.printStackTrace();
				}
			}
		}
		
	}

}
