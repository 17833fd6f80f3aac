/*
 * Shows another user's profile: avatar, nickname, sex and user name. The user id comes from the
 * "id" intent extra and goes into InviterInfoTask, which posts it with an MD5 token in the
 * background. onPostExecute parses the JSON and fills the views, or toasts the server message when
 * the code is not "200". onCreate sets the layout itself and then calls initViews, so the views
 * exist before the task starts.
 */
package cn.melvirio.jewelrystore.mycenter;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.activity.BaseActivity;
import cn.melvirio.jewelrystore.utils.HttpUtils;
import cn.melvirio.jewelrystore.utils.ImageLoaderHelper;
import cn.melvirio.jewelrystore.utils.Md5Utils;
import cn.melvirio.jewelrystore.widgt.CircularImage;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyInviterActivity extends BaseActivity {

	private ImageView backButton;
	private CircularImage headImage;
	private TextView nickView,sexView,idView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_inviter);
		// The layout is set just before this call, so the findViewById lookups in initViews find
		// their views.
		initViews();
	}

	@Override
	public void initViews() {
		
		backButton = (ImageView) findViewById(R.id.back_inviter);
		headImage = (CircularImage) findViewById(R.id.head_images);
		nickView = (TextView) findViewById(R.id.text_nick);
		sexView = (TextView) findViewById(R.id.text_sex);
		idView = (TextView) findViewById(R.id.text_idstr);
		
		// The extra is read once here and fixed in the task for the rest of the request.
		new InviterInfoTask(getIntent().getStringExtra("id")).execute(new Void[] { null });
	}

	@Override
	public void initData() {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_inviter:
			finish();
			break;
		}
	}

	private class InviterInfoTask extends AsyncTask<Void, Void, String> {
		
		private String userId;
		
		public InviterInfoTask(String userId){
			this.userId = userId;
		}
		
		@Override
		protected String doInBackground(Void... params) {
			// The token is the MD5 of the same id that is sent as uID, so the server receives
			// both.
			String token = Md5Utils.md5(this.userId);
			NameValuePair t = new BasicNameValuePair("token", token);
			NameValuePair u = new BasicNameValuePair("uID", userId);
			String info = HttpUtils.post(getApplicationContext(),"http://www.shop.example/appservice.asmx/GetUserInfo",
					t,u);
			System.out.println("uID ::"+u);
			return info;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Unlike the other tasks, there is no check for a failed request; a reply that is not
			// a JSON object ends in the catch below with nothing shown.
			try {
				JSONObject rootObject = new JSONObject(result);
				String code = rootObject.getString("code");
				if ("200".equals(code)) {
					JSONArray dataArray = rootObject.getJSONArray("data");
					// Every element writes to the same views, so with more than one entry the last
					// one is what remains on screen.
					for (int i = 0; i < dataArray.length(); i++) {
						JSONObject dataObject = dataArray.getJSONObject(i);
						// An empty avatar_src gets the default drawable as background; anything
						// else is loaded with the loop index as the view's tag.
						if("".equals(dataObject.getString("avatar_src"))){
							headImage.setBackgroundDrawable(getResources().
									getDrawable(R.drawable.red_default_avatar));
						}else{
							headImage.setTag(i);
							ImageLoaderHelper.loadImage(headImage, dataObject.getString("avatar_src"));
						}
						
						nickView.setText(dataObject.getString("nick_name"));
						sexView.setText(dataObject.getString("user_sex"));
						idView.setText(dataObject.getString("user_name"));
					}
				} else {
					Toast.makeText(getApplicationContext(),
							rootObject.getString("message"),
							Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				// Parse errors are only printed, with no message to the user.
				e.printStackTrace();
			}
		}

	}
}
