/*
 * Registers a new account by phone number. The code button checks for an eleven-digit number, asks
 * the server to send a verification code, and starts a one-second Timer that drives a 60-second
 * countdown through RegisterHandler. The register button checks the phone, the password pair and
 * the entered code, then posts the encrypted password with an MD5 token of the phone. On a "200"
 * reply it copies the returned user record into shared preferences, stores the id in
 * BaseApplication and opens MainActivity. The timer is cancelled when the activity is destroyed.
 */
package cn.melvirio.jewelrystore;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import cn.melvirio.jewelrystore.activity.BaseActivity;
import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.EncryptUtils;
import cn.melvirio.jewelrystore.utils.HttpUtils;
import cn.melvirio.jewelrystore.utils.Md5Utils;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {
	
	
	private ImageView backButton;
	private EditText phoneEdit;
	private EditText newPwdEdit;
	private EditText surePwdEdit;
	private EditText recommendEdit;
	private EditText codeEdit;
	Button codeButton;
	private Button registerButton;
	
	/**
	 * Matches exactly eleven digits, so "13800000000" passes while "+8613800000000" or a ten-digit
	 * number fails.
	 */
	private Pattern phonePattern;
    /**
     * Set only by GetVerifyCodeTask on a "200" reply. Until then it is null, and any entered code
     * fails the comparison.
     */
    private String verifyCode;
	
	
	/**
	 * Replaced on each code request and cancelled in onDestroy.
	 */
	Timer timer = new Timer("counter_time");
	/**
	 * Counts seconds for CountdownTask, and the remaining time shown is 60 minus this value.
	 */
	int elapsedSeconds = 0;
	Handler countdownHandler = new RegisterHandler(this);
	/**
	 * CountdownTask ticks only while this is 3, and the value is read from the timer thread.
	 */
	int countdownState = 3;
	/**
	 * Text formatted on the timer thread, for the handler to use when message 1001 arrives.
	 */
	String countdownText;
	
	@Override
	public void initViews() {
	    phonePattern = Pattern.compile("^\\d{11}$");
		backButton = (ImageView)findViewById(R.id.about_back);//返回
		phoneEdit = (EditText)findViewById(R.id.edit_phone);//手机号
		registerButton = (Button)findViewById(R.id.btn_regist);//注册按钮
		newPwdEdit = (EditText)findViewById(R.id.edit_newposs);//密码
		surePwdEdit = (EditText)findViewById(R.id.edit_sureposs);//确认密码
		recommendEdit = (EditText)findViewById(R.id.edit_recom);//推荐人
		codeButton = (Button)findViewById(R.id.btn_code);//获取验证码按钮
		codeEdit = (EditText)findViewById(R.id.edit_code);//验证码
		
	}

	@Override
	public void initData() {		
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		// 左上角的返回按钮
		case R.id.about_back:
			finish();
			break;
		// 获取验证码按钮
		case R.id.btn_code:
			// Unlike the register path, this value is not trimmed, so a trailing space fails the
			// pattern.
			String phone = phoneEdit.getText().toString();
			Matcher m = phonePattern.matcher(phone);
			if("".equals(phone))
			{
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.pls_phone), Toast.LENGTH_SHORT).show();
			}
			else if(m.matches()){
				new GetVerifyCodeTask(phone).execute((Void)null);
				//倒计时
				timer = new Timer("counter_time");
		        // The first run is immediate, then the task repeats once a second. The button is
		        // made non-clickable so another request is not started during the countdown.
		        timer.schedule(new CountdownTask(), 0, 1000);
		        codeButton.setClickable(false);//点击后设置不可用
			}else{
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.phone_legal), Toast.LENGTH_SHORT).show();
			}
			break;
		// 注册
		case R.id.btn_regist:
			phone = phoneEdit.getText().toString().trim();
			String password = newPwdEdit.getText().toString().trim();
			String surePwd = surePwdEdit.getText().toString().trim();
			String recommend = recommendEdit.getText().toString().trim();
			String myCode = codeEdit.getText().toString().trim();
			Matcher matcher = phonePattern.matcher(phone);
			if("".equals(phone))
			{
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.pls_phone), Toast.LENGTH_SHORT).show();
			}else if(!matcher.matches()){
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.phone_legal), Toast.LENGTH_SHORT).show();
			}else if("".equals(password)){
				Toast.makeText(getApplicationContext(),getResources().getString(R.string.poss_null), Toast.LENGTH_SHORT).show();
			}else if(!password.equals(surePwd)){
				Toast.makeText(getApplicationContext(),getResources().getString(R.string.poss_differ), Toast.LENGTH_SHORT).show();
			}else if(!myCode.equals(verifyCode)){
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.code_error), Toast.LENGTH_SHORT).show();
			}else
			{
				// An empty referrer field is sent as "0".
				if("".equals(recommend))
				{
					recommend = "0";
				}
				// Made non-clickable to stop duplicate submissions, and every reply path in
				// RegisterTask makes it clickable again.
				registerButton.setClickable(false);
				new RegisterTask(phone, password, recommend).execute((Void)null);			
			}
			break;
		}
	}

	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		initViews();
	}

	//---------------点击获取验证码之后 60 s 的倒计时
	class CountdownTask extends TimerTask{

		@Override
		public void run() {
			// Runs on the Timer's background thread, so it touches no views and only updates
			// fields and posts messages. For example, the first tick raises elapsedSeconds to 1
			// and shows 59, and the 60th tick reaches 0 and sends 1002 instead.
			if(countdownState == 3) {
			    elapsedSeconds++;
			    String str = getResources().getString(R.string.counter_time_str);
			    int restCounter = 60 - (elapsedSeconds);
			    if (restCounter==0) {
			    	countdownHandler.sendEmptyMessage(1002);//结束短信倒数
				}else {
				    countdownText = String.format(str, restCounter+"");
				    countdownHandler.sendEmptyMessage(1001);//短信倒数
				}
			}		
		}
	}
	
	
	private class RegisterTask extends AsyncTask<Void, Void, String> {
		String phone;
		String password;
		String recommendId;

		public RegisterTask(String phone, String password, String recommendId) {
			this.phone = phone;
			this.password = password;
			this.recommendId = recommendId;
		}

		@Override
		protected String doInBackground(Void... arg0) {
			BasicNameValuePair token = new BasicNameValuePair("token",Md5Utils.md5(phone));
			BasicNameValuePair userName = new BasicNameValuePair("username",phone);
			// Removes any newline characters in the encrypted text before it is sent as a form
			// value.
			BasicNameValuePair inputPassword = new BasicNameValuePair("password", EncryptUtils.encrypt(password).replace("\n", ""));
			BasicNameValuePair rID = new BasicNameValuePair("rID", recommendId);
			return HttpUtils.post(getApplicationContext(),"http://www.shop.example/appservice.asmx/Regiser",
											 token, userName, inputPassword, rID);
		}

		@Override
		protected void onPostExecute(String resultStr) {
			super.onPostExecute(resultStr);

			if(HttpUtils.isRequestFailed(resultStr)) {//请求失败
				registerButton.setClickable(true);
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_no_link), Toast.LENGTH_LONG).show();
			}else if("01".equals(resultStr)) {
				registerButton.setClickable(true);
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_input_null), Toast.LENGTH_LONG).show();
			}else{
			
				try {
			        JSONObject jsonObject = new JSONObject(resultStr);
				    if("200".equals(jsonObject.getString("code")))
				    {
			    	    JSONArray dataArray = jsonObject.getJSONArray("data");
					    SharedPreferences.Editor edit = BaseApplication.preferences.edit();

				        // Each element's fields are written under the same keys and committed, so
				        // the stored profile is that element's user. Its id also becomes
				        // BaseApplication.userId, which other screens use for their requests.
				        for(int i=0; i<dataArray.length();i++)
				        {
				    	    JSONObject dataObject = dataArray.getJSONObject(i);
				    	    edit.putString("id", dataObject.getString("id"));
				    	    edit.putString("user_name", dataObject.getString("user_name"));
				    	    edit.putString("nick_name", dataObject.getString("nick_name"));
				    	    edit.putString("telephone", dataObject.getString("telephone"));
				    	    edit.putString("address", dataObject.getString("address"));
				    	    edit.putString("is_vip", dataObject.getString("is_vip"));
				    	    edit.putString("is_pay_pwd", dataObject.getString("is_pay_pwd"));
				    	    edit.putString("invite_user_id", dataObject.getString("invite_user_id"));
				    	    edit.putString("user_sex", dataObject.getString("user_sex"));
				    	    edit.putString("avatar_src", dataObject.getString("avatar_src"));
				    	    edit.putString("total_integral", dataObject.getString("total_integral"));
				    	    edit.putString("integral", dataObject.getString("integral"));
				    	    edit.putString("yesterday_integral", dataObject.getString("yesterday_integral"));
				    	    edit.putString("collection_num", dataObject.getString("collection_num"));
				    	    edit.putString("footprints_num", dataObject.getString("footprints_num"));
				    	    edit.putString("p1", dataObject.getString("p1"));
				    	    edit.putString("p2", dataObject.getString("p2"));
				    	    edit.putString("p3", dataObject.getString("p3"));
				    	    edit.putString("cart_num", dataObject.getString("cart_num"));    
				    	    edit.commit();	
				    	    BaseApplication.userId = dataObject.getString("id");
							// This activity is finished after MainActivity starts, so back does
							// not return to the form.
							Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
							Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
							startActivity(intent);
							finish();   	    
				        }
				    }else{
				    	Toast.makeText(getApplicationContext(), jsonObject.getString("message"),Toast.LENGTH_LONG).show();
				    }								
				} catch (JSONException e) {
					e.printStackTrace();
				}
			// Runs after a "200" reply, an error code or a JSON parse error alike.
			registerButton.setClickable(true);
			}
		}

	}
	
	
	//获取验证码
	private class GetVerifyCodeTask extends AsyncTask<Void, Void, String> {
		String phone;

		public GetVerifyCodeTask(String phone) {
			this.phone = phone;
		}

		@Override
		protected String doInBackground(Void... arg0) {
			BasicNameValuePair token = new BasicNameValuePair("token",Md5Utils.md5(phone));
			BasicNameValuePair tel = new BasicNameValuePair("tel",phone);
	
			return HttpUtils.post(getApplicationContext(),"http://www.shop.example/appservice.asmx/GetVerifyCode",
					                         token, tel);
		}

		@Override
		protected void onPostExecute(String resultStr) {
			super.onPostExecute(resultStr);

			if(HttpUtils.isRequestFailed(resultStr)) {//请求失败
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_no_link), Toast.LENGTH_LONG).show();
			}else if("01".equals(resultStr)) {
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_input_null), Toast.LENGTH_LONG).show();
			}else{
			
				try {
			        JSONObject jsonObject = new JSONObject(resultStr);
				    if("200".equals(jsonObject.getString("code")))
				    {
			    	    // Only the first element's "code" is used, trimmed of surrounding spaces.
			    	    JSONArray dataArray = jsonObject.getJSONArray("data");
			    	    JSONObject dataObject = dataArray.getJSONObject(0);
			    	    verifyCode = dataObject.getString("code").trim();
				    }else{
				    	Toast.makeText(getApplicationContext(), jsonObject.getString("message"),Toast.LENGTH_LONG).show();
				    }								
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		}
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops further ticks, so no countdown messages are posted after the activity
		// is gone.
		timer.cancel();
		elapsedSeconds = 0;	
	}

}
