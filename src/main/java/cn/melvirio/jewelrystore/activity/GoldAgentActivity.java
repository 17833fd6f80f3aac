/*
 * Shows the gold-agent introduction and starts the paid VIP upgrade. initViews reads the stored
 * is_vip flag, shows either the pay button or the badge and close button, sets up the WebView and
 * starts AboutTask. onAboutResult uses the same flag to choose which HTML field to show. Tapping
 * pay disables the button and runs UpgradeVipTask; onUpgradeResult then opens PayCenterActivity
 * with the order number and stored price. Each task does its network call on a background thread
 * and handles its result on the UI thread, which is why the result handlers can touch views
 * directly.
 */
package cn.melvirio.jewelrystore.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.HttpUtils;
import cn.melvirio.jewelrystore.utils.Md5Utils;
import cn.melvirio.jewelrystore.utils.ToastUtils;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 成为黄金代理
 */
public class GoldAgentActivity extends BaseActivity {

	//	定义控件
	private WebView introWebView;
	/**
	 * Read once in initViews, with "False" as the default when the key is missing. Only the exact
	 * string "False" counts as non-VIP; any other stored value is treated as VIP, both for which
	 * views are visible and for which introduction text loads.
	 */
	private String isVip;
	private Button payButton;
	private TextView vipSuccessText;  //金牌代理图标
	private Button closeButton;   //关闭按钮

	@Override
	public void initViews() {
		setContentView(R.layout.activity_gold_agent);
		payButton = (Button) findViewById(R.id.sumber_btn);
		vipSuccessText = (TextView) findViewById(R.id.vip_success);
		introWebView = (WebView) findViewById(R.id.text_introduction);
		closeButton = (Button) findViewById(R.id.btn_guan);

		isVip = BaseApplication.preferences.getString("is_vip","False");
		if ("False".equals(isVip)) {
			vipSuccessText.setVisibility(View.GONE);
			closeButton.setVisibility(View.GONE);
			payButton.setVisibility(View.VISIBLE);
		}else {
			vipSuccessText.setVisibility(View.VISIBLE);
			closeButton.setVisibility(View.VISIBLE);
			payButton.setVisibility(View.GONE);
		}

		WebSettings settings = introWebView.getSettings();
		// JavaScript and DOM storage are enabled for the HTML fragment that onAboutResult loads.
		settings.setJavaScriptEnabled(true);
		// 启用DOM存储
		settings.setDomStorageEnabled(true);
		// 支持缩放
		settings.setSupportZoom(true);
		// 获取内容
		new AboutTask().execute((Void)null);
	}

	/**
	 * Requests the introduction with no form parameters and passes the raw reply to onAboutResult
	 * on the UI thread.
	 */
	private class AboutTask extends AsyncTask<Void,Void,String> {

		@Override
		protected String doInBackground(Void... params) {
			// 获取代理介绍
			//	调用接口
			return HttpUtils.post(getApplicationContext(), "http://www.jewelry-app.example/appservice.asmx/AboutMe");
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			onAboutResult(result);
		}
	}

	/**
	 * Checks run in order: HttpUtils.isRequestFailed first, then the literal reply "01", and each
	 * gives its own toast; only otherwise is the body parsed as JSON. On code 200 the first
	 * element of data supplies the text. For example, with isVip "False" the vip_introduction
	 * field is shown; otherwise vip_explain is shown. A non-200 code toasts the server's message.
	 * A JSONException, including one from an empty data array, is only printed, so the WebView
	 * stays blank.
	 */
	private void onAboutResult(String result) {
		if (HttpUtils.isRequestFailed(result)) {
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_no_link), Toast.LENGTH_LONG).show();
		} else if ("01".equals(result)) {
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_input_null), Toast.LENGTH_LONG).show();
		} else {
			try {
				JSONObject json = new JSONObject(result);
				String code = json.getString("code");
				if ("200".equals(code)) {
					JSONArray aboutArray = json.getJSONArray("data");
					JSONObject about = aboutArray.getJSONObject(0);
					//	获取介绍的文本，并设置到webView上面
					String content = null;
					if ("False".equals(isVip)) {

						content = about.getString("vip_introduction");
					}else {
						content = about.getString("vip_explain");
					}
					content += BaseApplication.imageStyleScript;
					introWebView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
				} else {
					Toast.makeText(getApplicationContext(), json.getString("message"), Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void initData() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			//	返回
			case R.id.gold_back:
				finish();
				break;
			//	确认支付
			case R.id.sumber_btn:
				//	用户点击支付了之后就不进行操作了
				payButton.setClickable(false);
				//	支付
				new UpgradeVipTask().execute((Void)null);
		}
	}

	/**
	 * Posts four form fields: token is the MD5 of the user id, uID is the raw id, reason is empty,
	 * and tel is the phone number saved in preferences (empty if absent).
	 */
	private class UpgradeVipTask extends AsyncTask<Void,Void,String> {

		@Override
		protected String doInBackground(Void... params) {
			//	token
			BasicNameValuePair tokenPar = new BasicNameValuePair("token", Md5Utils.md5(BaseApplication.userId));
			//	userId
			BasicNameValuePair userIdPar = new BasicNameValuePair("uID", BaseApplication.userId);
			//	付款理由
			BasicNameValuePair reasonPar = new BasicNameValuePair("reason","");
			//	手机号
			String telphone = BaseApplication.preferences.getString("telephone","");
			BasicNameValuePair telPar = new BasicNameValuePair("tel", telphone);
			//	升级接口
			return HttpUtils.post(getApplicationContext(), "http://www.jewelry-app.example/appservice.asmx/UpgradeVIP",tokenPar,userIdPar,reasonPar,telPar);
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			onUpgradeResult(result);
		}
	}
	/**
	 * On code 200 it reads order_no from the first element of data and passes it on as orderno.
	 * The server's message is then toasted for 200 and non-200 codes alike, after the pay page has
	 * been started.
	 */
	private void onUpgradeResult(String result) {
		// 用户点击支付完成后,就能再次点击支付按钮
		payButton.setClickable(true);
		if (HttpUtils.isRequestFailed(result)) {
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_no_link), Toast.LENGTH_LONG).show();
		} else if ("01".equals(result)) {
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_input_null), Toast.LENGTH_LONG).show();
		} else {
			try{
				JSONObject json = new JSONObject(result);
				String code = json.getString("code");
				if ("200".equals(code)) {
					//	获取订单信息后跳转到支付页面并且把该订单信息传递到下一个页面
					Intent payIntent = new Intent(GoldAgentActivity.this,PayCenterActivity.class);
					//	付款订单号
					String orderNo = json.getJSONArray("data").getJSONObject(0).getString("order_no");
					payIntent.putExtra("orderno",orderNo);
					//	充值金额
					String paymoney = BaseApplication.preferences.getString("vipprice", "");
					// With no stored vipprice it returns early, so neither the pay page nor the
					// server message is shown, though the button is already clickable again.
					if (TextUtils.isEmpty(paymoney)){
						ToastUtils.showToast(context,"获取系统信息失败。");
						return;
					}else {
						payIntent.putExtra("paymoney", paymoney);
					}
					startActivity(payIntent);
				}
				Toast.makeText(getApplicationContext(),json.getString("message"),Toast.LENGTH_SHORT).show();
			}catch (JSONException e){
				e.printStackTrace();
			}
		}
	}

}
