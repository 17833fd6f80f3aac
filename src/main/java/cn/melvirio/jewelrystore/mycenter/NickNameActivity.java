/*
 * Edits either the user's sex or the nickname, chosen by the "type" extra. When it is "false" only
 * the sex radio group is shown; any other value, or none, shows the nickname field filled from the
 * "nickname" extra. Save starts SaveUserTask, which posts an MD5 token, the user id and both name
 * and sex, with the unused one empty. On code "200" it returns the edited value to the caller with
 * RESULT_OK and finishes. sexStr is never assigned in this class; the GenderCheckedChangeListener
 * registered on the radio group receives this activity.
 */
package cn.melvirio.jewelrystore.mycenter;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.HttpUtils;
import cn.melvirio.jewelrystore.utils.Md5Utils;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class NickNameActivity extends Activity implements View.OnClickListener {

	private ImageView backButton, clearButton;
	private EditText nickNameEdit;
	private TextView titleView;
	private RadioGroup sexGroup;
	private Button saveButton;
	/**
	 * Holds the "type" extra; only the exact string "false" picks sex mode, both here and in
	 * SaveUserTask.
	 */
	private String type;
	/**
	 * Sent as the "sex" field and returned as "sexstr"; it is null unless set from outside this
	 * class.
	 */
	String sexStr;
	private RelativeLayout nickNameLayout;
	RadioButton maleRadio, femaleRadio;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nick_name);
		initViews();
	}

	private void initViews() {
		nickNameEdit = (EditText) findViewById(R.id.nick_names);
		clearButton = (ImageView) findViewById(R.id.detele_view);
		backButton = (ImageView) findViewById(R.id.nick_back);
		saveButton = (Button) findViewById(R.id.btn_save);
		titleView = (TextView) findViewById(R.id.text_titlename);
		sexGroup = (RadioGroup) findViewById(R.id.radio_group);
		nickNameLayout = (RelativeLayout) findViewById(R.id.rela_nickname);
		femaleRadio = (RadioButton) findViewById(R.id.famale_radio);
		maleRadio = (RadioButton) findViewById(R.id.male_radio);
		
		clearButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		type = getIntent().getStringExtra("type");
		// The listener is registered before setChecked below, so the first check also reaches it.
		sexGroup.setOnCheckedChangeListener(new GenderCheckedChangeListener(this));
		if("false".equals(type)){
			titleView.setText(getResources().getString(R.string.sex_strs));
			String sex = getIntent().getStringExtra("sexstr");
			// Any value other than this exact string, including a missing extra, checks the male
			// radio.
			if("女".equals(sex)){
				femaleRadio.setChecked(true);
			}else{
				maleRadio.setChecked(true);
			}
			sexGroup.setVisibility(View.VISIBLE);
			nickNameLayout.setVisibility(View.GONE);
		}else{
			titleView.setText(getResources().getString(R.string.nickname_str));
			sexGroup.setVisibility(View.GONE);
			nickNameLayout.setVisibility(View.VISIBLE);
			nickNameEdit.setText(getIntent().getStringExtra("nickname"));
			// Moves the cursor to the end of the filled-in nickname, so typing continues after the
			// existing text.
			CharSequence text = nickNameEdit.getText();
			if (text instanceof Spannable) {
				Spannable spanText = (Spannable) text;
				Selection.setSelection(spanText, text.length());
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.nick_back:
			finish();
			break;
		case R.id.detele_view:
			// Only clears the field; nothing is sent until save is pressed.
			nickNameEdit.setText("");
			break;
		case R.id.btn_save:
			// Sex mode sends an empty nickname and nickname mode sends an empty sex; both fields
			// always go to the server.
			if("false".equals(type)){
				new SaveUserTask(BaseApplication.userId,sexStr,"").
				execute(new Void[] { null });
			}else{
				
				// The nickname is sent exactly as typed, even if it is empty.
				new SaveUserTask(BaseApplication.userId,"",nickNameEdit.getText().toString()).
				execute(new Void[] { null });
			}
			break;
		}
	}

	private class SaveUserTask extends AsyncTask<Void, Void, String> {

		private String userId;
		private String sex;
		private String nickName;

		public SaveUserTask(String userId, String sex, String nickName) {
			this.userId = userId;
			this.sex = sex;
			this.nickName = nickName;
		}

		@Override
		protected String doInBackground(Void... params) {
			String token = Md5Utils.md5(userId);
			NameValuePair t = new BasicNameValuePair("token", token);
			NameValuePair u = new BasicNameValuePair("uID", userId);
			NameValuePair n = new BasicNameValuePair("name", nickName);
			NameValuePair s = new BasicNameValuePair("sex", sex);
			// Address, phone and avatar are always sent as empty strings.
			NameValuePair a = new BasicNameValuePair("address", "");
			NameValuePair c = new BasicNameValuePair("tel", "");
			NameValuePair ar = new BasicNameValuePair("avatar", "");
			return HttpUtils.post(getApplicationContext(),"http://www.shop.example/appservice.asmx/EditUser", 
					t,u,n,s,a,c,ar);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// A failed request is checked first, then the literal "01", and only then is the reply
			// parsed as JSON.
			if (HttpUtils.isRequestFailed(result)) {
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.network_no_link),
						Toast.LENGTH_LONG).show();
			} else if ("01".equals(result)) {
				Toast.makeText(
						getApplicationContext(),
						getResources().getString(R.string.network_input_null),
						Toast.LENGTH_LONG).show();
			} else {
				try {
					JSONObject rootObject = new JSONObject(result);
					String code = rootObject.getString("code");
					if ("200".equals(code)) {
						Intent intent = new Intent();
						// Reads the activity's type, so the result extra key matches the mode the
						// screen was opened in: "sexstr" or "nickname".
						if("false".equals(type)){
							intent.putExtra("sexstr", sexStr);
						}else{
							intent.putExtra("nickname",nickName);
						}
						// The caller receives RESULT_OK with the new value only on code "200"; any
						// other code leaves the screen open.
						setResult(RESULT_OK, intent);
						finish();
					}
					// The server message is shown for success and failure alike, and the
					// application context keeps it on screen after finish.
					Toast.makeText(getApplicationContext(),
							rootObject.getString("message"),
							Toast.LENGTH_SHORT).show();
				} catch (JSONException e) {
					// Parse errors are only printed; no toast follows.
					e.printStackTrace();
				}
			}
		}

	}
}
