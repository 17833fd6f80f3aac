/*
 * Lets the signed-in user set a payment password for the first time or change an existing one. The
 * mode comes from the "is_pay_pwd" preference, read once when the view is built. The confirm
 * button checks the six-character fields locally, then starts one of two AsyncTasks that post the
 * encrypted passwords with an MD5 token of the user id. On a "200" reply the set task records
 * "True" in preferences, and both tasks close the screen.
 */
package cn.melvirio.jewelrystore;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.EncryptUtils;
import cn.melvirio.jewelrystore.utils.HttpUtils;
import cn.melvirio.jewelrystore.utils.Md5Utils;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class PayPosswordActivity extends Activity implements View.OnClickListener {
	/**
	 * Holds the preference value read in initView: "False" selects set mode, and any other value
	 * selects change mode.
	 */
	private String isPayPwd;
	private LinearLayout olderLayout;
	private ImageView backButton;
	private Button sureButton;
	private TextView titleText;
	private EditText oldPwdEdit;
	private EditText newPwdEdit;
	private EditText sureNewPwdEdit;
	
	private void initView()
	{
		sureButton = (Button)findViewById(R.id.btn_surepay);
		olderLayout = (LinearLayout)findViewById(R.id.linear_older);
		titleText = (TextView)findViewById(R.id.text_pay);
		oldPwdEdit = (EditText)findViewById(R.id.text_payoldpos);
		newPwdEdit = (EditText)findViewById(R.id.text_paynewpos);
		sureNewPwdEdit = (EditText)findViewById(R.id.text_paysurepos);	
		backButton = (ImageView)findViewById(R.id.pay_back);
		sureButton.setOnClickListener(this);
		isPayPwd = BaseApplication.preferences.getString("is_pay_pwd", "False");
		// A missing key also yields the default "False", so a user with no stored flag gets set
		// mode with the old-password row hidden.
		if("False".equals(isPayPwd)) {
			sureButton.setText(getResources().getString(R.string.sure_str));
			titleText.setText(getResources().getString(R.string.set_payposs));
			olderLayout.setVisibility(View.GONE);
		}else{
			sureButton.setText(getResources().getString(R.string.sure_updata));
			titleText.setText(getResources().getString(R.string.updata_payposs));
			olderLayout.setVisibility(View.VISIBLE);
		}
		backButton.setOnClickListener(this);

	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_surepay:
			// Inputs are trimmed, so "123456 " counts as six characters. The checks run in order
			// (empty, length, match), and the first failure shows its toast and leaves the switch.
			String newPwd = newPwdEdit.getText().toString().trim();
			String surePwd = sureNewPwdEdit.getText().toString().trim();
			if("".equals(newPwd))
			{
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.pls_newposs), Toast.LENGTH_SHORT).show();	
				break;
			}else if(newPwd.length() != 6)
			{
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.pls_sexpwd), Toast.LENGTH_SHORT).show();	
				break;
			}
		    else if(!surePwd.equals(newPwd))	
			{
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.poss_differ), Toast.LENGTH_SHORT).show();	
				break;
			}
			// The old password is read and checked only in change mode, after all new-password
			// checks have passed.
			if("False".equals(isPayPwd))
			{	
				new SetPayPasswordTask(BaseApplication.userId, surePwd).execute((Void)null);
			}else{
				String oldPwd = oldPwdEdit.getText().toString().trim();
				if("".equals(oldPwd))
				{
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.poss_null), Toast.LENGTH_SHORT).show();	
					break;
				}else if(oldPwd.length() != 6)
				{
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.pls_sexpwd), Toast.LENGTH_SHORT).show();	
					break;
				}
				// Both tasks take BaseApplication.userId as it stands at click time, and it feeds
				// both the uID field and the token.
				new UpdatePayPasswordTask(BaseApplication.userId, surePwd, oldPwd).execute((Void)null);
			}
			
			break;
		case R.id.pay_back:
			finish();
			break;
		default:
			break;
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_possword);
		initView();
	}

	// 设置支付密码
	public class SetPayPasswordTask extends AsyncTask<Void, Void, String> {
		private String userId;
		private String newPassword;
		/**
		 * Captures the values at click time, so edits to the fields after the task starts do not
		 * change the request.
		 */
		public SetPayPasswordTask(String userId, String newPassword) {
			this.userId = userId;
			this.newPassword = newPassword;
		}

		@Override
		protected String doInBackground(Void... arg0) {
			// The token is the MD5 of the user id, and the password leaves the device only in its
			// EncryptUtils form.
			BasicNameValuePair token = new BasicNameValuePair("token", Md5Utils.md5(userId));
			BasicNameValuePair uID = new BasicNameValuePair("uID", userId);
			BasicNameValuePair pwd = new BasicNameValuePair("pwd", EncryptUtils.encrypt(newPassword));
			return HttpUtils.post(getApplicationContext(),"http://www.shop.example/appservice.asmx/PayPwdSet",
					                         token, uID, pwd);
		}

		@Override
		protected void onPostExecute(String resultStr) {
			super.onPostExecute(resultStr);
			if (HttpUtils.isRequestFailed(resultStr)) {// 请求失败
				// Making the button clickable again on a failed or "01" reply lets the user retry.
				sureButton.setClickable(true);
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.network_no_link),
						Toast.LENGTH_LONG).show();
			} else if ("01".equals(resultStr)) {
				sureButton.setClickable(true);
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.network_input_null),
						Toast.LENGTH_LONG).show();
			} else {
				try {
					JSONObject jsonObject = new JSONObject(resultStr);
					// The server message is shown whether or not the code is "200". A JSON error
					// skips both the preference write and the toast.
					if ("200"
							.equals(jsonObject.getString("code"))) {
						// The flag is stored before closing so that reopening this screen starts
						// in change mode.
						SharedPreferences.Editor edit = BaseApplication.preferences.edit();
						edit.putString("is_pay_pwd", "True");
						// commit writes synchronously, so the flag is saved before finish runs.
						edit.commit();
						finish();
					}
					Toast.makeText(getApplicationContext(), jsonObject.getString("message"),
							Toast.LENGTH_LONG).show();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
		
	// 修改支付密码
	public class UpdatePayPasswordTask extends AsyncTask<Void, Void, String> {
		private String userId;
		private String oldPassword;
		private String newPassword;

		/**
		 * Parameter order is new password then old password, unlike the field order, so callers
		 * must pass the new one second.
		 */
		public UpdatePayPasswordTask(String userId, String newPassword, String oldPassword) {
			this.userId = userId;
			this.newPassword = newPassword;
			this.oldPassword = oldPassword;
		}

		@Override
		protected String doInBackground(Void... arg0) {
			BasicNameValuePair token = new BasicNameValuePair("token", Md5Utils.md5(userId));
			BasicNameValuePair uID = new BasicNameValuePair("uID", userId);
			BasicNameValuePair oldPwd = new BasicNameValuePair("oldPwd", EncryptUtils.encrypt(oldPassword));
			BasicNameValuePair pwd = new BasicNameValuePair("pwd", EncryptUtils.encrypt(newPassword));
			return HttpUtils.post(getApplicationContext(),"http://www.shop.example/appservice.asmx/PayPwdEdit",
											 token, uID, oldPwd, pwd);		
		}

		@Override
		protected void onPostExecute(String resultStr) {
			super.onPostExecute(resultStr);
			// Handles replies the same way as SetPayPasswordTask, except that success leaves the
			// "is_pay_pwd" flag untouched because change mode already implies it is not "False".
			if (HttpUtils.isRequestFailed(resultStr)) {// 请求失败
				sureButton.setClickable(true);
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.network_no_link),
						Toast.LENGTH_LONG).show();
			} else if ("01".equals(resultStr)) {
				sureButton.setClickable(true);
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.network_input_null),
						Toast.LENGTH_LONG).show();
			} else {
				try {
					JSONObject jsonObject = new JSONObject(resultStr);
					if ("200"
							.equals(jsonObject.getString("code"))) {	
						finish();
					}
					Toast.makeText(getApplicationContext(), jsonObject.getString("message"),
							       Toast.LENGTH_LONG).show();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}	
}
