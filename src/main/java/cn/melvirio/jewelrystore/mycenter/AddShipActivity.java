/*
 * Lets the user enter a shipping contact's name, phone and address and submits it to a web
 * service, either as a new address or as an edit of an existing one. initViews reads the launching
 * Intent to choose the mode: edit mode prefills the fields, shows the default checkbox and seeds
 * choose, while add mode hides the checkbox. onClick checks that each field is non-empty, disables
 * the submit button and starts AddShipTask or UpdateShipTask. Each task posts form pairs on a
 * worker thread, and its onPostExecute toasts the outcome; on code "200" it returns RESULT_OK and
 * closes the screen.
 */
package cn.melvirio.jewelrystore.mycenter;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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

public class AddShipActivity extends Activity implements View.OnClickListener {

	private ImageView back_iv;

	private TextView title_tv;

	private EditText name_edit, phone_edit, address_edit;

	private Button btn_finsh;

	private CheckBox checkBox;
	private Intent intent;
	/**
	 * type decides the mode for the whole screen; id is only read from the Intent in edit mode and
	 * is null otherwise.
	 */
	private String type, id;
	/**
	 * Holds "1" or "0" for the is_default parameter; it is only seeded in edit mode and is not
	 * sent by the add path.
	 */
	String choose;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_ship);
		initViews();
	}

	private void initViews() {
		back_iv = (ImageView) findViewById(R.id.add_back);
		btn_finsh = (Button) findViewById(R.id.btn_finshadd);
		address_edit = (EditText) findViewById(R.id.edit_address);
		name_edit = (EditText) findViewById(R.id.edit_name);
		phone_edit = (EditText) findViewById(R.id.edit_phone);
		checkBox = (CheckBox) findViewById(R.id.check_box);

		title_tv = (TextView) findViewById(R.id.text_nametitle);

		intent = getIntent();
		type = intent.getStringExtra("type");

		// Only the exact string "updata" selects edit mode; calling equals on the literal means a
		// missing extra (null) falls safely to add mode.
		if ("updata".equals(type)) {
			checkBox.setVisibility(View.VISIBLE);
			id = intent.getStringExtra("id");
			name_edit.setText(intent.getStringExtra("name"));
			phone_edit.setText(intent.getStringExtra("tel"));
			address_edit.setText(intent.getStringExtra("address"));
			title_tv.setText(getResources().getString(R.string.updata_address));
			// 设置为默认 单选按钮
			if ("True".equals(intent.getStringExtra("default"))) {
				// Only the exact value "True" counts as default; "true" or a missing extra leaves
				// the box unchecked and choose at "0".
				checkBox.setChecked(true);
				choose = "1";
			} else {
				checkBox.setChecked(false);
				choose = "0";
			}

		} else {
			// In add mode choose stays null, which is harmless because AddShipTask never sends it.
			checkBox.setVisibility(View.GONE);
			title_tv.setText(getResources().getString(R.string.add_address));
		}

		back_iv.setOnClickListener(this);
		btn_finsh.setOnClickListener(this);

		checkBox
				.setOnCheckedChangeListener(new DefaultCheckedListener(this)); // 设置默认地址单选按钮接口

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_back:
			finish();

			break;

		case R.id.btn_finshadd:
			String name = name_edit.getText().toString().trim();
			String phone = phone_edit.getText().toString().trim();
			String address = address_edit.getText().toString().trim();
			// Falls back to "" when no id is stored; only the add path uses this value.
			String userId = BaseApplication.preferences.getString("id", "");

			// Checks run in the order name, phone, address; the first empty one shows its toast
			// and returns with the button still enabled. Because of trim(), whitespace-only input
			// counts as empty.
			if ("".equals(name)) {
				Toast.makeText(
						getApplicationContext(),
						getResources().getString(R.string.shipname_null),
						Toast.LENGTH_SHORT).show();
				return;

			} else if ("".equals(phone)) {
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.phone_null),
						Toast.LENGTH_SHORT).show();
				return;
			} else if ("".equals(address)) {
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.shipaddress_null),
						Toast.LENGTH_SHORT).show();
				return;
			} else {
				// Disabled before the task starts so a second tap cannot send a duplicate request;
				// each branch of onPostExecute re-enables it.
				btn_finsh.setClickable(false);
				if ("updata".equals(type)) {// 修改地址
					// The edit request identifies the row by the address id and the choose
					// captured now, not by the user id.
					new UpdateShipTask(id, name, phone, address, choose)
							.execute((Void) null);
				} else {
					// 添加地址需要 token,用户id，用户名，电话号码 ，地址 其他接口默认给了
					new AddShipTask(userId, name, phone, address)
							.execute((Void) null);
				}
			}

			break;
		default:
			break;
		}

	}

	/**
	 * 添加用户收货地址
	 * */
	private class AddShipTask extends AsyncTask<Void, Void, String> {
		private String userId, shipName, phone, address;

		public AddShipTask(String userId, String shipName, String phone,
				String address) {
			super();
			this.userId = userId;
			this.shipName = shipName;
			this.phone = phone;
			this.address = address;
		}

		@Override
		protected String doInBackground(Void... params) {
			// The token is Md5Utils.md5 of the user id, so it changes whenever the stored id does.
			NameValuePair nameValuePair1 = new BasicNameValuePair("token",
					Md5Utils.md5(userId));
			NameValuePair nameValuePair2 = new BasicNameValuePair("uID", userId);
			NameValuePair nameValuePair3 = new BasicNameValuePair("name",
					shipName);
			NameValuePair nameValuePair4 = new BasicNameValuePair("tel", phone);
			NameValuePair nameValuePair5 = new BasicNameValuePair("address",
					address);

			NameValuePair nameValuePair6 = new BasicNameValuePair("postCode",
					"");
			NameValuePair nameValuePair7 = new BasicNameValuePair("bank_name",
					"");
			NameValuePair nameValuePair8 = new BasicNameValuePair("account", "");

			// type is always sent as "2" for a new address.
			NameValuePair nameValuePair9 = new BasicNameValuePair("type", "2");

			// Runs on the worker thread; the returned string is handed to onPostExecute on the UI
			// thread.
			return HttpUtils.post(getApplicationContext(),
					"http://www.shop.example/appservice.asmx/AddInfo",
					nameValuePair1, nameValuePair2, nameValuePair3,
					nameValuePair4, nameValuePair5, nameValuePair6,
					nameValuePair7, nameValuePair8, nameValuePair9);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// Three outcomes: a failed request shows the no-link toast, a bare "01" body shows the
			// input-null toast, and anything else is parsed as JSON.
			if (HttpUtils.isRequestFailed(result)) {
				btn_finsh.setClickable(true);
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.network_no_link),
						Toast.LENGTH_LONG).show();

			} else if ("01".equals(result)) {

				btn_finsh.setClickable(true);
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.network_input_null),
						Toast.LENGTH_LONG).show();
			} else {
				try {
					JSONObject jsonObject = new JSONObject(result);
					String code = jsonObject.getString("code");
					if ("200".equals(code)) {
						setResult(RESULT_OK);
						finish();
					}
					Toast.makeText(getApplicationContext(),
							jsonObject.getString("message"), Toast.LENGTH_LONG)
							.show();
				} catch (JSONException e) {

					e.printStackTrace();
				}
				btn_finsh.setClickable(true);
			}

		}
	}

	/***
	 * 更新地址
	 * */
	private class UpdateShipTask extends AsyncTask<Void, Void, String> {
		/**
		 * These values are copied at construction, so toggling the checkbox after submitting does
		 * not change a running request; choose shadows the activity field.
		 */
		private String addressId, shipName, phone, address, choose;

		public UpdateShipTask(String addressId, String shipName, String phone,
				String address, String choose) {
			super();
			this.addressId = addressId;
			this.shipName = shipName;
			this.phone = phone;
			this.address = address;
			this.choose = choose;
		}

		@Override
		protected String doInBackground(Void... arg0) {
			NameValuePair nameValue1 = new BasicNameValuePair("token",
					Md5Utils.md5(addressId));
			NameValuePair nameValue2 = new BasicNameValuePair("id", addressId);
			NameValuePair nameValue3 = new BasicNameValuePair("name", shipName);
			NameValuePair nameValue4 = new BasicNameValuePair("tel", phone);
			NameValuePair nameValue5 = new BasicNameValuePair("address", address);
			NameValuePair nameValue6 = new BasicNameValuePair("postCode", "");
			NameValuePair nameValue7 = new BasicNameValuePair("bank_name", "");
			NameValuePair nameValue8 = new BasicNameValuePair("account", "");
			// Carries the "1"/"0" default flag that was captured when the task was built.
			NameValuePair nameValue9 = new BasicNameValuePair("is_default",
					choose);

			String result = HttpUtils.post(getApplicationContext(),
					"http://www.shop.example/appservice.asmx/UserInfoEdit",
					nameValue1, nameValue2, nameValue3, nameValue4, nameValue5,
					nameValue6, nameValue7, nameValue8, nameValue9);
			// Echoes the request parameters to standard output with the token masked.
			System.out.println("http://www.shop.example/appservice.asmx/UserInfoEdit?token=***"
					+ "&id=" + addressId + "&name="
					+ shipName + "&tel=" + phone + "&address=" + address
					+ "&postCode=&bank_name=&account=&is_default=" + choose);
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// Same result handling as AddShipTask: re-enable on every branch and close the screen
			// only on code "200".
			if (HttpUtils.isRequestFailed(result)) {
				btn_finsh.setClickable(true);
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.network_no_link),
						Toast.LENGTH_LONG).show();

			} else if ("01".equals(result)) {

				btn_finsh.setClickable(true);
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.network_input_null),
						Toast.LENGTH_LONG).show();
			} else {
				try {
					JSONObject jsonObject = new JSONObject(result);
					String code = jsonObject.getString("code");
					if ("200".equals(code)) {
						setResult(RESULT_OK);
						finish();
					}
					Toast.makeText(getApplicationContext(),
							jsonObject.getString("message"), Toast.LENGTH_LONG)
							.show();
				} catch (JSONException e) {

					e.printStackTrace();
				}
				btn_finsh.setClickable(true);
			}
		}
	}
}
