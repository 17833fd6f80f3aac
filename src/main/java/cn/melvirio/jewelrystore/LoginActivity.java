/*
 * Login screen that requires an eleven-digit phone number as username and a non-empty password,
 * then runs LoginTask. That task shows a LoadingDialog and posts an MD5 token, the username and
 * the encrypted password. On code 200 it copies each record of the reply's data array into
 * BaseApplication.preferences, sets BaseApplication.userId and opens MainActivity. The other
 * buttons close the screen or open registration or password recovery.
 */
package cn.melvirio.jewelrystore;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import app.dialog.LoadingDialog;
import cn.melvirio.jewelrystore.activity.BaseActivity;
import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.EncryptUtils;
import cn.melvirio.jewelrystore.utils.HttpUtils;
import cn.melvirio.jewelrystore.utils.Md5Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

	private Button loginBtn;
	private Button registBtn;
	private EditText editUsername;
	private EditText editPassword;
	private Button returnBtn;
	/**
	 * Only the register branch stores its intent here. The other navigations build their own.
	 */
	private Intent intent;
	/**
	 * Created in each LoginTask's onPreExecute and dismissed in its onPostExecute.
	 */
	private LoadingDialog loadingDialog = null;
	private Pattern phonePattern;

	@Override
	public void initViews() {
		setContentView(R.layout.activity_login);
		// Accepts exactly eleven digits. For example, 13800000000 passes, and a name with letters
		// fails.
		phonePattern = Pattern.compile("^\\d{11}$");
		registBtn = (Button) findViewById(R.id.regist_btn);
		loginBtn = (Button) findViewById(R.id.btn_login);
		editUsername = (EditText) findViewById(R.id.edit_username);
		editPassword = (EditText) findViewById(R.id.edit_possword);
		returnBtn = (Button) findViewById(R.id.text_return);
	}

	@Override
	public void initData() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回上一级界面
		case R.id.text_return:
			finish();
			break;
		// 如果没有账号，则跳转到注册界面
		case R.id.regist_btn:
			intent = new Intent(LoginActivity.this, RegisterActivity.class);
			startActivity(intent);
			break;
		// 如果忘记密码，则跳转到忘记密码界面
		case R.id.text_forget:
			startActivity(new Intent(this, ForgotPosActivity.class));
			break;
		case R.id.btn_login:
			// 用户名
			String username = editUsername.getText().toString().trim();
			// 密码
			String password = editPassword.getText().toString().trim();
			// 验证手机号
			Matcher matcher = phonePattern.matcher(username);
			// Order of checks: empty username, empty password, then phone format. Each failure
			// shows one message and sends nothing.
			if ("".equals(username)) {
				Toast.makeText(getApplicationContext(),
						getString(R.string.pls_username), Toast.LENGTH_SHORT)
						.show();
			} else if ("".equals(password)) {
				Toast.makeText(getApplicationContext(),
						getString(R.string.pls_poss), Toast.LENGTH_SHORT)
						.show();
			} else if (matcher.matches()) {
				// Disabled while LoginTask runs, then re-enabled in its onPostExecute.
				loginBtn.setClickable(false);
				new LoginTask(username, password).execute((Void) null);
			} else {
				Toast.makeText(getApplicationContext(),
						getString(R.string.phone_legal), Toast.LENGTH_SHORT)
						.show();
			}

			break;
		default:
			break;
		}
	}

	/**
	 * 登录异步操作
	 */
	private class LoginTask extends AsyncTask<Void, Void, String> {
		String username;
		String password;

		public LoginTask(String username, String password) {
			this.username = username;
			this.password = password;
		}

		@Override
		protected String doInBackground(Void... params) {
			// The token is the MD5 of the username.
			NameValuePair token = new BasicNameValuePair("token",
					Md5Utils.md5(username));
			NameValuePair userInfo = new BasicNameValuePair("username",
					username);
			// The password is encrypted and its line breaks removed before posting.
			NameValuePair passwordPair = new BasicNameValuePair("password",
					EncryptUtils.encrypt(password).replace("\n", ""));

			return HttpUtils.post(getApplicationContext(),
					"http://www.shop.example/appservice.asmx/Login", token, userInfo, passwordPair);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// The dialog is dismissed first, before any outcome is handled.
			if (loadingDialog != null) {
				loadingDialog.dismiss();
			}
			if (HttpUtils.isRequestFailed(result)) {
				// After a transport failure the button is re-enabled so the user can retry.
				loginBtn.setClickable(true);
				Toast
						.makeText(
								getApplicationContext(),
								getResources()
										.getString(R.string.network_no_link),
								Toast.LENGTH_LONG).show();
			} else if ("01".equals(result)) {
				// The literal reply "01" is handled before JSON parsing, and also re-enables the
				// button.
				loginBtn.setClickable(true);
				Toast
						.makeText(
								getApplicationContext(),
								getResources().getString(
										R.string.network_input_null),
								Toast.LENGTH_LONG).show();
			} else {
				try {
					JSONObject resultObject = new JSONObject(result);
					String code = resultObject.getString("code");
					if ("200".equals(code)) {
						JSONArray jsonArray = resultObject.getJSONArray("data");
						// One editor is shared by all records. Each record writes the same keys,
						// commits, and starts MainActivity, so a single record stores it and opens
						// the main screen once.
						SharedPreferences.Editor editor = BaseApplication.preferences.edit();
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject jsonObject = jsonArray.getJSONObject(i);
							// getString throws JSONException for a missing key. That jumps to the
							// catch before commit, so nothing from that record is saved.
							editor.putString("id", jsonObject.getString("id"));
							editor.putString("user_name", jsonObject
									.getString("user_name"));
							editor.putString("nick_name", jsonObject
									.getString("nick_name"));
							editor.putString("telephone", jsonObject
									.getString("telephone"));
							editor.putString("address", jsonObject
									.getString("address"));
							editor.putString("is_vip", jsonObject
									.getString("is_vip"));
							editor.putString("is_pay_pwd", jsonObject
									.getString("is_pay_pwd"));
							editor.putString("invite_user_id", jsonObject
									.getString("invite_user_id"));
							editor.putString("user_sex", jsonObject
									.getString("user_sex"));
							editor.putString("avatar_src", jsonObject
									.getString("avatar_src"));
							editor.putString("total_integral", jsonObject
									.getString("total_integral"));
							editor.putString("integral", jsonObject
									.getString("integral"));
							editor.putString("yesterday_integral", jsonObject
									.getString("yesterday_integral"));
							editor.putString("collection_num", jsonObject
									.getString("collection_num"));
							editor.putString("footprints_num", jsonObject
									.getString("footprints_num"));
							editor.putString("p1", jsonObject.getString("p1"));
							editor.putString("p2", jsonObject.getString("p2"));
							editor.putString("p3", jsonObject.getString("p3"));
							editor.putString("cart_num", jsonObject
									.getString("cart_num"));
							// 保存用户信息
							editor.commit();
							// The in-memory userId is set after commit, from the same id field
							// that was stored.
							BaseApplication.userId = jsonObject.getString("id");
							Toast.makeText(getApplicationContext(),
									resultObject.getString("message"),
									Toast.LENGTH_LONG).show();
							startActivity(new Intent(LoginActivity.this,
									MainActivity.class));
						}
					} else {
						// On any code other than 200, only the server message is shown and nothing
						// is stored.
						Toast.makeText(getApplicationContext(),
								resultObject.getString("message"),
								Toast.LENGTH_LONG).show();
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

				// Re-enabled after any parsed reply or JSON error. This screen is not closed after
				// a successful login.
				loginBtn.setClickable(true);
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// A new dialog is created for every login attempt and shown before the request starts.
			loadingDialog = new LoadingDialog(LoginActivity.this);
			loadingDialog.show();
		}

	}

}
