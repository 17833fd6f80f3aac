/*
 * Settings screen whose rows open other screens or dialogs, plus a logout button. initViews
 * registers this activity as the click listener for every row. It also starts SetInfoTask, which
 * shows a loading dialog, posts to GetInfo, and on a "200" code fills version, helpUrl and appUrl.
 * onClick later passes these fields to UserHelpActivity and UpdateDialog. They stay null until the
 * task succeeds, so a tap before then passes null along.
 */
package cn.melvirio.jewelrystore.mycenter.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.melvirio.jewelrystore.LoginActivity;
import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.HttpUtils;

import app.dialog.LoadingDialog;
import app.dialog.ShareDialog;
import app.dialog.UpdateDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的设置
 * 
 */
public class SetActivity extends Activity implements OnClickListener {

	private Button exitButton;
	private TextView aboutText;
	private ImageView backImage;
	private TextView introText;
	private TextView helpText;
	private TextView feedbackText;
	private TextView shareText;
	private TextView versionText;
	private LoadingDialog progressDialog;

	/**
	 * These three fields are written only by SetInfoTask.onPostExecute on a "200" response. They
	 * are null before that or after any failure.
	 */
	private String version;
	private String helpUrl;
	private String appUrl;

	private void initViews() {
		exitButton = (Button) findViewById(R.id.btn_exit);
		aboutText = (TextView) findViewById(R.id.about_text);
		backImage = (ImageView) findViewById(R.id.image_back);
		introText = (TextView) findViewById(R.id.text_funct_introd);
		helpText = (TextView) findViewById(R.id.text_help);
		feedbackText = (TextView) findViewById(R.id.text_feedback);
		shareText = (TextView) findViewById(R.id.text_share);
		versionText = (TextView) findViewById(R.id.text_versionupda);

		exitButton.setOnClickListener(this);
		aboutText.setOnClickListener(this);
		backImage.setOnClickListener(this);
		introText.setOnClickListener(this);
		helpText.setOnClickListener(this);
		feedbackText.setOnClickListener(this);
		shareText.setOnClickListener(this);
		versionText.setOnClickListener(this);

		// 加载数据
		new SetInfoTask().execute((Void) null);

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.image_back:
			finish();
			break;

		case R.id.btn_exit:

			// Logout clears every stored preference, including the saved "id". It then resets the
			// in-memory user id to "0", the same default BaseApplication reads when no id is
			// stored.
			BaseApplication.preferences.edit().clear().commit();
			BaseApplication.userId = "0";

			Intent loginIntent = new Intent(this, LoginActivity.class);
			// This activity is not finished here, so it stays in the back stack beneath the login
			// screen.
			startActivity(loginIntent);

			break;
		case R.id.about_text:

			Intent authorIntent = new Intent(this, AboutUsActivity.class);
			startActivity(authorIntent);
			break;

		case R.id.text_funct_introd:
			Intent functIntent = new Intent(this,
					FunctIntroductionActivity.class);
			startActivity(functIntent);
			break;
		case R.id.text_help:
			// 跳转到使用帮助页面
			Intent helpIntent = new Intent(this, UserHelpActivity.class);
			// If helpUrl is still null, UserHelpActivity sees a null extra and fetches the help
			// URL from the server itself.
			helpIntent.putExtra("helpurl", helpUrl);
			startActivity(helpIntent);
			break;

		case R.id.text_feedback:
			startActivity(new Intent(this, FeedBackActivity.class));
			break;

		case R.id.text_share:

			ShareDialog shareDialog = new ShareDialog(this);
			shareDialog.show();

			break;

		case R.id.text_versionupda:
			// 版本更新
			UpdateDialog updateDialog = new UpdateDialog(this, version, appUrl);
			updateDialog.show();

			break;

		default:
			break;
		}

	}

	/**
	 * 从服务端加载版本号、帮助地址和下载地址
	 * 
	 */
	private class SetInfoTask extends AsyncTask<Void, Integer, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog is created on the main thread before the request starts. onPostExecute
			// dismisses it.
			progressDialog = new LoadingDialog(SetActivity.this);
			progressDialog.show();
		}

		@Override
		protected String doInBackground(Void... params) {

			String url = "http://www.jewelry-mall.example/appservice.asmx/GetInfo";
			return HttpUtils.post(SetActivity.this, url);
		}

		@Override
		protected void onPostExecute(String result) {

			super.onPostExecute(result);

			// The dismiss comes before the checks, so the dialog closes on every outcome,
			// including network failures.
			if (progressDialog != null) {
				progressDialog.dismiss();
			}

			if (HttpUtils.isRequestFailed(result)) {
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.network_no_link),
						Toast.LENGTH_LONG).show();
				return;
			}

			// 请求超时
			if ("01".equals(result)) {
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.network_input_null),
						Toast.LENGTH_LONG).show();
				return;
			}

			try {

				JSONObject jsonObject = new JSONObject(result);
				String code = jsonObject.getString("code");

				// For any other code the response is ignored and the three fields keep their
				// previous values.
				if ("200".equals(code)) {
					JSONObject object = jsonObject.getJSONObject("data");

					version = object.getString("version");
					helpUrl = object.getString("helpurl");
					appUrl = object.getString("appurl");

				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set);
		initViews();
	}

}
