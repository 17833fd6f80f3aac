/*
 * Two-stage password reset screen. In stage one, the phone layout is shown: the code button
 * validates an eleven-digit number, starts GetVerifyCodeTask and a one-second countdown, and
 * disables itself. The next button compares the typed code with verifyCode, saves the number in
 * phoneNumber, shows the password layout and relabels itself. In stage two, chosen by that label,
 * it checks that the two passwords match and posts them through ResetPasswordTask, which closes
 * the screen on code 200. CountdownTask shares counter, step and countdownText with handler.
 */
package cn.melvirio.jewelrystore;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.melvirio.jewelrystore.utils.EncryptUtils;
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

public class ForgotPosActivity extends Activity implements View.OnClickListener {

	private EditText editPhone;
	Button codeBtn;
	private EditText editCode;
	private LinearLayout phoneLayout;
	private LinearLayout possLayout;
	private EditText editNewPassword;
	private EditText editConfirmPassword;
	private ImageView backBtn;
	private Button nextBtn;
	/**
	 * Saved when stage one passes. ResetPasswordTask sends this value, not whatever the phone
	 * field holds later.
	 */
	private String phoneNumber;
	/**
	 * Null until a code request succeeds. Until then no typed code equals it, so stage one is
	 * refused with the code error.
	 */
	private String verifyCode;
	private Pattern phonePattern;
	Timer countdownTimer = new Timer("counter_time");
	/**
	 * Incremented by CountdownTask. The remaining seconds shown are 60 minus this value.
	 */
	int counter = 0;
	Handler handler = new ForgotPosHandler(this);
	/**
	 * CountdownTask only acts while this is 3.
	 */
	int step = 3;
	String countdownText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgot_pos);
		// Must follow setContentView, because initViews looks up views in that layout.
		initViews();
	}

	/**
	 * 初始化控件
	 * 
	 */
	private void initViews() {
		phonePattern = Pattern.compile("^\\d{11}$");
		backBtn = (ImageView) findViewById(R.id.forposs_back);
		possLayout = (LinearLayout) findViewById(R.id.poss_linear);
		phoneLayout = (LinearLayout) findViewById(R.id.linear_phone);
		codeBtn = (Button) findViewById(R.id.btn_code);
		nextBtn = (Button) findViewById(R.id.btn_next);
		editPhone = (EditText) findViewById(R.id.edit_phone);
		editCode = (EditText) findViewById(R.id.edit_code);
		editNewPassword = (EditText) findViewById(R.id.edit_poss);
		editConfirmPassword = (EditText) findViewById(R.id.edit_sureposs);

		backBtn.setOnClickListener(this);
		// Starts in stage one: the phone layout is visible and the password layout is hidden.
		phoneLayout.setVisibility(View.VISIBLE);
		possLayout.setVisibility(View.GONE);
		nextBtn.setOnClickListener(this);
		codeBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 获取验证码
		case R.id.btn_code:

			// 获取手机号
			String phone = editPhone.getText().toString();
			// 验证手机号
			Matcher matcher = phonePattern.matcher(phone);

			if ("".equals(phone)) {
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.pls_phone),
						Toast.LENGTH_SHORT).show();
			} else if (matcher.matches()) {
				// 启动获取验证码异步操作
				new GetVerifyCodeTask(phone).execute((Void) null);
				// 开始倒计时
				countdownTimer = new Timer("counter_time");
				// The first tick runs immediately, then every 1000 ms on the Timer thread.
				countdownTimer.schedule(new CountdownTask(), 0, 1000);
				// The code button is disabled as soon as a valid request starts.
				codeBtn.setClickable(false);
			} else {
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.phone_legal),
						Toast.LENGTH_SHORT).show();
			}

			break;
		// 返回上级界面
		case R.id.forposs_back:
			finish();
			break;
		// 下一步
		case R.id.btn_next:
			// The button label picks the stage. The next_str label means stage one. Any other
			// label, such as sure_updata set below, means stage two.
			if (getResources().getString(R.string.next_str).equals(
					nextBtn.getText().toString())) {
				// 获取手机号
				phoneNumber = editPhone.getText().toString().trim();
				// 获取验证码
				String code = editCode.getText().toString().trim();
				// 验证手机号
				 matcher = phonePattern.matcher(phoneNumber);
				// Checks run in this order: empty phone, code mismatch, then number format. So a
				// malformed number is reported only after the code matches.
				if ("".equals(phoneNumber)) {
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.pls_phone),
							Toast.LENGTH_SHORT).show();
				} else if (!code.equals(verifyCode)) {
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.code_error),
							Toast.LENGTH_SHORT).show();
				} else if (matcher.matches()) {
					// Switching layouts and relabelling the button moves the next click into stage
					// two.
					phoneLayout.setVisibility(View.GONE);
					possLayout.setVisibility(View.VISIBLE);
					nextBtn.setText(getResources().getString(R.string.sure_updata));
				} else {
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.phone_legal),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				// 获取确认密码
				String possBefore = editConfirmPassword.getText().toString()
						.trim();
				// 获取新密码
				String possAfter = editNewPassword.getText().toString().trim();
				// Only the confirm field is tested for empty. The two fields must then be equal,
				// so a non-empty confirm also means a non-empty new password. Both are trimmed
				// before comparing.
				if ("".equals(possBefore)) {
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.poss_null),
							Toast.LENGTH_SHORT).show();
				} else if (!possBefore.equals(possAfter)) {
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.poss_differ),
							Toast.LENGTH_SHORT).show();
				} else {
					// Disabled here. ResetPasswordTask re-enables it on every outcome.
					nextBtn.setClickable(false);
					new ResetPasswordTask(phoneNumber, possBefore)
							.execute((Void) null);
				}
			}

			break;
		default:
			break;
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
			// The token is the MD5 of the phone number. It is posted with tel.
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
						// Only the first element of data is read, and its trimmed code field
						// becomes verifyCode.
						JSONArray jsonArray = jsonObject.getJSONArray("data");
						jsonObject = jsonArray.getJSONObject(0);
						verifyCode = jsonObject.getString("code").trim();
					} else {
						// On any other code, verifyCode keeps its earlier value and the server
						// message is shown.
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
			// Runs on the Timer thread, so UI changes go through handler as message codes 1001 and
			// 1002.
			if (step == 3) {
				counter++;
				String counter_time_str = getResources().getString(
						R.string.counter_time_str);
				// Example: tick 1 gives 59 and sends 1001 with new text. Tick 60 gives 0 and sends
				// 1002.
				int temp = 60 - counter;
				if (temp == 0) {
					// 倒计时结束
					handler.sendEmptyMessage(1002);

				} else {
					// 格式化倒计时显示时间
					countdownText = String.format(counter_time_str,
							temp + "");
					handler.sendEmptyMessage(1001);
				}
			}
		}
	}

	/**
	 * 重置密码异步操作
	 * 
	 */
	private class ResetPasswordTask extends AsyncTask<Void, Void, String> {
		String phone, password;

		public ResetPasswordTask(String phone, String password) {
			this.phone = phone;
			this.password = password;
		}

		@Override
		protected String doInBackground(Void... params) {
			// The phone number serves both as the MD5 token source and as the username field.
			NameValuePair token = new BasicNameValuePair("token",
					Md5Utils.md5(phone));
			NameValuePair userInfo = new BasicNameValuePair("username", phone);
			// Line breaks are removed from the encrypted password before it is posted.
			NameValuePair passwordPair = new BasicNameValuePair("password",
					EncryptUtils.encrypt(password).replace("\n", ""));
			return HttpUtils.post(getApplicationContext(),
					"http://www.shop.example/appservice.asmx/EditPwd", token, userInfo,
					passwordPair);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// A failed request or the "01" reply re-enables the button, so the user can retry.
			if (HttpUtils.isRequestFailed(result)) {
				nextBtn.setClickable(true);
				Toast
						.makeText(
								getApplicationContext(),
								getResources()
										.getString(R.string.network_no_link),
								Toast.LENGTH_LONG).show();
			} else if ("01".equals(result)) {
				nextBtn.setClickable(true);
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
					// Code 200 closes the screen. The server message is shown for every parsed
					// reply.
					if ("200".equals(code)) {
						finish();
					}
					Toast.makeText(getApplicationContext(),
							jsonObject.getString("message"), Toast.LENGTH_LONG)
							.show();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Reached after any parsed reply or JSON error, so the button is never left
				// disabled here.
				nextBtn.setClickable(true);
			}
		}
	}

}
