/*
 * Screen that binds a phone number to the logged-in user through two server calls. The code button
 * checks for an eleven-digit number, starts GetVerifyCodeTask and a one-second CountdownTask, and
 * disables itself. The task stores the code returned by the server in verifyCode. The bind button
 * compares the typed code with verifyCode, checks the number again, and starts BindPhoneTask with
 * BaseApplication.userId. That task closes the screen when the server answers code 200, and
 * CountdownTask shares counter, step and countdownText with countdownHandler.
 */
package cn.melvirio.jewelrystore;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.melvirio.jewelrystore.activity.BaseActivity;
import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.HttpUtils;
import cn.melvirio.jewelrystore.utils.Md5Utils;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneActivity extends BaseActivity {

	private EditText editPhone;
	Button btnCode;
	private EditText editCode;
	private Button btnPhoneBind;
	/**
	 * Set only by a successful GetVerifyCodeTask. While it is null, equals(null) is false for
	 * every typed code, so binding shows the code error.
	 */
	private String verifyCode;
	private Pattern phonePattern;
	Timer countdownTimer = new Timer("counter_time");
	/**
	 * Incremented once per tick by CountdownTask. The remaining time shown is 60 minus this value.
	 */
	int counter = 0;
	Handler countdownHandler = new BindPhoneHandler(this);
	/**
	 * CountdownTask does nothing unless this is 3.
	 */
	int step = 3;
	/**
	 * Written on the timer thread just before message 1001 is sent to countdownHandler.
	 */
	String countdownText;

	@Override
	public void initViews() {
		setContentView(R.layout.activity_bind_phone);
		// Matches exactly eleven digits. For example, 13800000000 matches, while a ten-digit
		// number or one with a leading + does not.
		phonePattern = Pattern.compile("^\\d{11}$");
		btnPhoneBind = (Button) findViewById(R.id.btn_phonebind);
		editPhone = (EditText) findViewById(R.id.edit_phone);
		btnCode = (Button) findViewById(R.id.btn_code);
		editCode = (EditText) findViewById(R.id.edit_code);
	}

	@Override
	public void initData() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回上级界面
		case R.id.bind_back:
			finish();
			break;
		// 验证码
		case R.id.btn_code:
			// 获取手机号
			String phone = editPhone.getText().toString();
			// 验证手机号
			Matcher matcher = phonePattern.matcher(phone);
			// Empty input is tested first, so it gets the "enter phone" message rather than the
			// format error.
			if ("".equals(phone)) {
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.pls_phone),
						Toast.LENGTH_SHORT).show();
			} else if (matcher.matches()) {
				// The code request, the countdown and the button lock start together, and only
				// after the format check passes.
				new GetVerifyCodeTask(phone).execute((Void) null);
				countdownTimer = new Timer("counter_time");
				// The first tick runs at once (delay 0), then every 1000 ms on the Timer's own
				// thread.
				countdownTimer.schedule(new CountdownTask(), 0, 1000);
				btnCode.setClickable(false);
			} else {
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.phone_legal),
						Toast.LENGTH_SHORT).show();
			}
			break;
		// 绑定
		case R.id.btn_phonebind:
			// 验证码
			String code = editCode.getText().toString().trim();
			if ("".equals(code)) {
				Toast.makeText(context, getString(R.string.pls_code),
						Toast.LENGTH_SHORT).show();
			} else if (!code.equals(verifyCode)) {
				Toast.makeText(context, getString(R.string.code_err),
						Toast.LENGTH_SHORT).show();
			} else {
				// 获取手机号
				phone = editPhone.getText().toString();
				// 验证手机号
				matcher = phonePattern.matcher(phone);
				if ("".equals(phone)) {
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.pls_phone),
							Toast.LENGTH_SHORT).show();
				} else if (matcher.matches()) {
					// The button stays disabled until BindPhoneTask.onPostExecute re-enables it,
					// so one bind request runs at a time.
					btnPhoneBind.setClickable(false);
					new BindPhoneTask(phone, BaseApplication.userId)
							.execute((Void) null);
				} else {
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.phone_legal),
							Toast.LENGTH_SHORT).show();
				}
			}

			break;
		default:
			break;
		}
	}

	/**
	 * 绑定手机号异步操作
	 * 
	 */
	private class BindPhoneTask extends AsyncTask<Void, Void, String> {
		String phone, userId;

		public BindPhoneTask(String phone, String userId) {
			this.phone = phone;
			this.userId = userId;
		}

		@Override
		protected String doInBackground(Void... params) {
			// The token is the MD5 of the user id. Fields are posted as token, uID and tel.
			NameValuePair token = new BasicNameValuePair("token",
					Md5Utils.md5(userId));
			NameValuePair tel = new BasicNameValuePair("tel", phone);
			NameValuePair uID = new BasicNameValuePair("uID", userId);
			return HttpUtils.post(getApplicationContext(),
					"http://www.shop.example/appservice.asmx/TelBind", token, uID, tel);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			btnPhoneBind.setClickable(true);
			// A transport failure and the literal reply "01" are handled before any JSON parsing
			// is attempted.
			if (HttpUtils.isRequestFailed(result)) {
				Toast
						.makeText(
								getApplicationContext(),
								getResources()
										.getString(R.string.network_no_link),
								Toast.LENGTH_LONG).show();
			} else if ("01".equals(result)) {
				Toast
						.makeText(
								getApplicationContext(),
								getResources().getString(
										R.string.network_input_null),
								Toast.LENGTH_LONG).show();
			} else {
				try {
					JSONObject jsonObject = new JSONObject(result);
					String code = jsonObject.getString("code");
					// Code 200 closes the screen. The server's message is shown for every reply
					// that parses.
					if ("200".equals(code)) {
						finish();
					}
					Toast.makeText(getApplicationContext(),
							jsonObject.getString("message"), Toast.LENGTH_LONG)
							.show();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 获取验证码异步操作
	 * 
	 */
	private class GetVerifyCodeTask extends AsyncTask<Void, Void, String> {
		String phone;

		public GetVerifyCodeTask(String phone) {
			this.phone = phone;
		}

		@Override
		protected String doInBackground(Void... params) {
			// Here the token is the MD5 of the phone number, not of a user id.
			NameValuePair token = new BasicNameValuePair("token",
					Md5Utils.md5(phone));
			NameValuePair tel = new BasicNameValuePair("tel", phone);
			return HttpUtils.post(getApplicationContext(),
					"http://www.shop.example/appservice.asmx/GetVerifyCode", token, tel);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (HttpUtils.isRequestFailed(result)) {
				Toast
						.makeText(
								getApplicationContext(),
								getResources()
										.getString(R.string.network_no_link),
								Toast.LENGTH_LONG).show();
			} else if ("01".equals(result)) {
				Toast
						.makeText(
								getApplicationContext(),
								getResources().getString(
										R.string.network_input_null),
								Toast.LENGTH_LONG).show();
			} else {
				try {
					JSONObject jsonObject = new JSONObject(result);
					String code = jsonObject.getString("code");
					if ("200".equals(code)) {
						// Only the first element of data is read. Its code field, trimmed, becomes
						// the value the typed code must equal.
						JSONArray jsonArray = jsonObject.getJSONArray("data");
						jsonObject = jsonArray.getJSONObject(0);
						verifyCode = jsonObject.getString("code").trim();
					} else {
						// On any other code, verifyCode keeps whatever value it had before.
						Toast.makeText(getApplicationContext(),
								jsonObject.getString("message"),
								Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 验证码倒计时
	 * 
	 */
	class CountdownTask extends TimerTask {
		@Override
		public void run() {
			// Runs on the Timer thread, so it only updates fields and sends message codes to
			// countdownHandler for the UI side.
			if (step == 3) {
				counter++;
				String counter_time_str = getResources().getString(
						R.string.counter_time_str);
				// Example: after the 1st tick temp is 59. After the 60th tick it is 0, and message
				// 1002 is sent instead of new text.
				int temp = 60 - counter;
				if (temp == 0) {
					// 倒计时结束
					countdownHandler.sendEmptyMessage(1002);
				} else {
					// 格式化倒计时显示时间
					countdownText = String.format(counter_time_str,
							temp + "");
					countdownHandler.sendEmptyMessage(1001);
				}
			}
		}
	}

}
