/*
 * Lets a logged-in user change the password: onClick checks the three text fields, then
 * PwdChangeTask posts the change on a background thread and onPostExecute reacts on the main
 * thread. The confirm button is disabled while a request is in flight and re-enabled on every
 * outcome of onPostExecute. A successful change clears all stored preferences, resets
 * BaseApplication.userId and sends the user to LoginActivity.
 */
package cn.melvirio.jewelrystore;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.melvirio.jewelrystore.activity.BaseActivity;
import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.EncryptUtils;
import cn.melvirio.jewelrystore.utils.HttpUtils;
import cn.melvirio.jewelrystore.utils.Md5Utils;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码
 * 
 */
public class UpdataPossActivity extends BaseActivity {


	/**
	 * The three inputs are read trimmed, so leading or trailing spaces never count toward a
	 * password.
	 */
	private EditText oldPosEdit;
	private EditText newPosEdit;
	private EditText sureEdit;
	private Button sureButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void initViews() {
		setContentView(R.layout.activity_updata_poss);
		oldPosEdit = (EditText) findViewById(R.id.edit_old);
		newPosEdit = (EditText) findViewById(R.id.text_newpos);
		sureEdit = (EditText) findViewById(R.id.edit_sure);
		sureButton = (Button) findViewById(R.id.btn_sure);

	}

	@Override
	public void initData() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.updata_back:// 点击返回,结束当前页面
			finish();
			break;
		case R.id.btn_sure:
			String OldPos = oldPosEdit.getText().toString().trim();
			String NewPos = newPosEdit.getText().toString().trim();
			String sure = sureEdit.getText().toString().trim();

			// Checks run in order and stop at the first failure: empty old password, empty new
			// password, then a mismatch between the new and confirmed values; an empty
			// confirmation with a non-empty new password fails the last check.
			if ("".equals(OldPos)) {
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.pls_oldposs),
						Toast.LENGTH_SHORT).show();
				return;
			}
			if ("".equals(NewPos)) {
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.pls_newposs),
						Toast.LENGTH_SHORT).show();
				return;
			}
			if (!NewPos.equals(sure)) {
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.poss_differ),
						Toast.LENGTH_SHORT).show();
				return;
			}

			String userid = BaseApplication.userId;
			// Blocking further clicks keeps a second request from starting before this one
			// returns.
			sureButton.setClickable(false);
			new PwdChangeTask(OldPos, NewPos, userid).execute((Void) null);
			break;
		}
	}
	private class PwdChangeTask extends AsyncTask<Void, Void, String> {

		String newPassword;
		String oldPassword;
		String userId;

		public PwdChangeTask(String old, String newpass, String userId) {
			this.newPassword = newpass;
			this.oldPassword = old;
			this.userId = userId;
		}

		@Override
		protected String doInBackground(Void... params) {
			// The token is the MD5 hash of the user id, and both passwords are encrypted before
			// sending.
			NameValuePair tokenValue = new BasicNameValuePair("token",
					Md5Utils.md5(userId));
			NameValuePair userIdValue = new BasicNameValuePair("",
					userId);
			NameValuePair newPasswordValue = new BasicNameValuePair("",
					EncryptUtils.encrypt(newPassword));
			NameValuePair oldPasswordValue = new BasicNameValuePair("",
					EncryptUtils.encrypt(oldPassword));
			return HttpUtils.post(getApplicationContext(),
					"http://api.jewelry-store.example/appservice.asmx/PwdChange",
					tokenValue, userIdValue, newPasswordValue,
					oldPasswordValue);
		}

		@Override
		protected void onPostExecute(final String result) {
			super.onPostExecute(result);
			// A failed request re-enables the button and shows the no-connection message.
			if (HttpUtils.isRequestFailed(result)) {
				sureButton.setClickable(true);
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.network_no_link),
						Toast.LENGTH_LONG).show();
				return;
			}
			// 服务器返回"01"表示输入为空
			if ("01".equals(result)) {
				sureButton.setClickable(true);
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.network_input_null),
						Toast.LENGTH_LONG).show();
				return;
			}

			JSONObject json = null;
			try {
				json = new JSONObject(result);
				String code = json.getString("code");
				// Code 200 starts LoginActivity, wipes every preference and sets userId to "0"
				// before finishing this screen.
				if ("200".equals(code)) {
					startActivity(new Intent(UpdataPossActivity.this,
							LoginActivity.class));
					BaseApplication.preferences.edit().clear().commit();
					BaseApplication.userId = "0";
					finish();
				}
				// The server message is shown for every parsed reply, successful or not; a JSON
				// error skips it.
				Toast.makeText(getApplicationContext(),
						json.getString("message"), Toast.LENGTH_LONG).show();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			sureButton.setClickable(true);
		}
	}
}
