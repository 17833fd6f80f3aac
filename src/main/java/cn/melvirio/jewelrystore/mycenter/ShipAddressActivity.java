/*
 * Lists the user's saved shipping addresses and lets them add, edit or delete an address or choose
 * the default. LoadAddressesTask posts the user id, parses the returned data array into
 * AddressInfo objects and binds them through AddressAdapter. For each row, the adapter attaches
 * listeners that either call back into the activity's DeleteAddressTask and SetDefaultAddressTask
 * or open AddShipActivity. Adding and editing both use startActivityForResult, and
 * onActivityResult reloads the list on RESULT_OK. Each task reports a failed request, a "01" reply
 * or the server's message as a toast.
 */
package cn.melvirio.jewelrystore.mycenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.bean.AddressInfo;
import app.dialog.LoadingDialog;
import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.HttpUtils;
import cn.melvirio.jewelrystore.utils.Md5Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShipAddressActivity extends Activity implements
		View.OnClickListener {

	private ImageView backButton;
	private Button addButton;

	private ListView addressList;

	/**
	 * setCompoundDrawables draws nothing without bounds, so both radio icons are sized once in
	 * initViews; radioOnIcon is package-visible because SetDefaultClickListener uses it.
	 */
	private Drawable radioOffIcon;
	Drawable radioOnIcon;

	private LoadingDialog loadingDialog;
	/**
	 * Read in initViews from the preferences key "id", with an empty string when nothing is
	 * stored; SetDefaultClickListener sends it with its request.
	 */
	String userId;

	/**
	 * EditAddressClickListener also builds its edit intent into this field.
	 */
	Intent shipIntent;
	/**
	 * Used for both the add and the edit launch; onActivityResult checks only resultCode, not this
	 * value.
	 */
	int requestCode = 1003;

	private void initViews() {
		// The dialog shows before the first load, and LoadAddressesTask.onPostExecute dismisses
		// it.
		loadingDialog = new LoadingDialog(ShipAddressActivity.this);
		loadingDialog.show();

		backButton = (ImageView) findViewById(R.id.address_back);
		addButton = (Button) findViewById(R.id.btn_add);
		addressList = (ListView) findViewById(R.id.address_list);

		radioOffIcon = getResources().getDrawable(R.drawable.radio_off);
		radioOffIcon.setBounds(0, 0, radioOffIcon.getMinimumWidth(),
				radioOffIcon.getMinimumHeight());

		radioOnIcon = getResources().getDrawable(R.drawable.radio_on);
		radioOnIcon.setBounds(0, 0, radioOnIcon.getMinimumWidth(),
				radioOnIcon.getMinimumHeight());

		backButton.setOnClickListener(this);
		addButton.setOnClickListener(this);

		// The add button stays hidden until a load reply is parsed as JSON, at which point
		// onPostExecute shows it whatever the code.
		addButton.setVisibility(View.GONE);
		userId = BaseApplication.preferences.getString("id", "");
		new LoadAddressesTask(userId).execute(new Void[] { null });
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Reloads after AddShipActivity returns RESULT_OK from either the add or the edit launch,
		// reading the user id again from preferences.
		if (resultCode == RESULT_OK) {
			String userId = BaseApplication.preferences.getString("id", "");
			new LoadAddressesTask(userId).execute(new Void[] { null });
		}

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.address_back:
			finish();
			break;

		// Opens the editor in add mode; "add" here is the counterpart of the "updata" value that
		// EditAddressClickListener sends.
		case R.id.btn_add:
			shipIntent = new Intent(ShipAddressActivity.this,
					AddShipActivity.class);
			shipIntent.putExtra("type", "add");
			startActivityForResult(shipIntent, requestCode);
			break;

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ship_address);

		initViews();

	}

	/**
	 * Fetches the address list for one user id off the main thread, then rebuilds the list in
	 * onPostExecute.
	 */
	private class LoadAddressesTask extends AsyncTask<Void, Void, String> {

		private String userId;

		public LoadAddressesTask(String userId) {
			this.userId = userId;
		}

		@Override
		protected String doInBackground(Void... params) {

			// The token is the MD5 of the user id; type is fixed at "2", the same value
			// SetDefaultAddressTask sends.
			NameValuePair token = new BasicNameValuePair("token",
					Md5Utils.md5(userId));
			NameValuePair uid = new BasicNameValuePair("uID", userId);
			NameValuePair type = new BasicNameValuePair("type", "2");

			String url = "http://www.store.example/appservice.asmx/UserInfoList";
			return HttpUtils.post(getApplicationContext(), url,
					token, uid, type);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Dismissed before any branch, so every outcome closes the dialog.
			loadingDialog.dismiss();

			// A failed request and the literal reply "01" are caught before JSON parsing; both
			// skip the parse, so on the first load the add button stays hidden.
			if (HttpUtils.isRequestFailed(result)) {
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.network_no_link),
						Toast.LENGTH_LONG).show();
			} else if ("01".equals(result)) {
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.network_input_null),
						Toast.LENGTH_LONG).show();
			} else {

				try {

					JSONObject jsonObject = new JSONObject(result);
					if ("200".equals(jsonObject.getString("code"))) {
						List<AddressInfo> addresses = new ArrayList<AddressInfo>();
						AddressInfo addressInfo;
						JSONArray addressArray = jsonObject.getJSONArray("data");
						JSONObject jsonObject2;
						// Every field is read with getString, so one missing key throws
						// JSONException: the new list is dropped, the old adapter stays, and the
						// add button is not shown.
						for (int i = 0; i < addressArray.length(); i++) {
							jsonObject2 = addressArray.getJSONObject(i);
							addressInfo = new AddressInfo();
							addressInfo.setId(jsonObject2
									.getString("id"));
							addressInfo.setUserId(jsonObject2
									.getString("user_id"));
							addressInfo.setType(jsonObject2
									.getString("type"));
							addressInfo.setUserName(jsonObject2
									.getString("user_name"));
							addressInfo.setUserTel(jsonObject2
									.getString("user_tel"));
							addressInfo.setPostCode(jsonObject2
									.getString("post_code"));
							addressInfo.setAddress(jsonObject2
									.getString("address"));
							addressInfo.setBankName(jsonObject2
									.getString("bank_name"));
							addressInfo.setAccount(jsonObject2
									.getString("account"));
							addressInfo
									.setIsDefault(jsonObject2
											.getString("is_default"));

							addresses.add(addressInfo);
						}
						System.out.println("集合的数量：" + addresses.size());
						// With zero rows the list is hidden and its adapter cleared, so deleting
						// the last address removes it from the screen.
						if (addresses.size() == 0) {
							addressList.setVisibility(View.GONE);
							addressList.setAdapter(null);
						} else {
							addressList.setVisibility(View.VISIBLE);
							// Each load builds a new adapter rather than updating the old one.
							addressList.setAdapter(new AddressAdapter(
									ShipAddressActivity.this, addresses));
						}
					} else {
						// A code other than 200 hides the list and shows the server's message.
						addressList.setVisibility(View.GONE);
						Toast.makeText(getApplicationContext(),
								jsonObject.getString("message"),
								Toast.LENGTH_SHORT).show();
					}
					// Reached for any reply that parsed, whether the code was 200 or not.
					addButton.setVisibility(View.VISIBLE);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Adapter over a fixed list of AddressInfo. Each row shows recipient, phone, address and a
	 * radio icon for the default, and gets fresh listeners for default, edit and delete.
	 */
	public class AddressAdapter extends BaseAdapter {

		private List<AddressInfo> addresses;
		private LayoutInflater inflater;

		Context context;

		// 供列表项的点击监听器访问所属页面
		final ShipAddressActivity activity = ShipAddressActivity.this;

		public AddressAdapter(Context context, List<AddressInfo> addresses) {
			this.context = context;
			this.addresses = addresses;
			this.inflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return addresses.size();
		}

		public Object getItem(int position) {
			return addresses.get(position);
		}

		/**
		 * Row ids are just positions; the address id is kept in the listeners instead.
		 */
		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			AddressViewHolder addressViewHolder;
			// findViewById runs only when a row is first inflated; recycled rows reuse the holder
			// stored in their tag.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.ram_address_item, null);
				addressViewHolder = new AddressViewHolder();
				addressViewHolder.recipientView = (TextView) convertView
						.findViewById(R.id.text_recipient);
				addressViewHolder.phoneView = (TextView) convertView
						.findViewById(R.id.text_contenttel);
				addressViewHolder.addressView = (TextView) convertView
						.findViewById(R.id.text_address);
				addressViewHolder.defaultView = (TextView) convertView
						.findViewById(R.id.checkbox_btn);
				addressViewHolder.deleteButton = (Button) convertView
						.findViewById(R.id.btn_delete);
				addressViewHolder.editButton = (Button) convertView
						.findViewById(R.id.btn_editor);
				convertView.setTag(addressViewHolder);
			} else {
				addressViewHolder = (AddressViewHolder) convertView.getTag();
			}
			AddressInfo address = addresses.get(position);
			addressViewHolder.recipientView.setText(getResources().getString(
					R.string.recipient_str)
					+ address.getUserName());
			addressViewHolder.phoneView.setText(getResources().getString(
					R.string.content_phone)
					+ address.getUserTel());
			addressViewHolder.addressView.setText(address.getAddress());
			// Only the exact string "True" marks the default; any other value, null included,
			// draws the off icon.
			if ("True".equals(address.getIsDefault())) {
				addressViewHolder.defaultView.setCompoundDrawables(radioOnIcon,
						null, null, null);
			} else {
				addressViewHolder.defaultView.setCompoundDrawables(
						radioOffIcon, null, null, null);
			}

			String addressId = address.getId();
			// Listeners are recreated on every bind and replace those left from the row's earlier
			// position, so a recycled view acts on the address it now shows.
			addressViewHolder.defaultView.setOnClickListener(new SetDefaultClickListener(this,addressViewHolder.defaultView, addressId));
			addressViewHolder.editButton.setOnClickListener(new EditAddressClickListener(this,address));
			addressViewHolder.deleteButton.setOnClickListener(new DeleteAddressClickListener(this,addressViewHolder.deleteButton,addressId));

			return convertView;
		}
	}

	class AddressViewHolder {
		TextView recipientView;
		TextView phoneView;
		TextView addressView;
		TextView defaultView;

		Button editButton;
		Button deleteButton;
	}

	/**
	 * Deletes one address by id and, on code 200, starts a new LoadAddressesTask to refresh the
	 * list.
	 */
	class DeleteAddressTask extends AsyncTask<Void, Void, String> {

		private String addressId;
		private Button deleteButton;

		public DeleteAddressTask(String addressId, Button deleteButton) {

			this.addressId = addressId;
			this.deleteButton = deleteButton;

		}

		@Override
		protected String doInBackground(Void... params) {

			// Here the token is the MD5 of the address id, while the other two tasks hash the user
			// id.
			NameValuePair token = new BasicNameValuePair("token",
					Md5Utils.md5(addressId));
			NameValuePair infoId = new BasicNameValuePair("id", addressId);
			String url = "http://www.store.example/appservice.asmx/UserInfoDel";
			return HttpUtils.post(getApplicationContext(), url,
					token, infoId);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			loadingDialog.dismiss();
			// Re-enabled before the result is checked, so the user can retry after a failed
			// request too.
			deleteButton.setClickable(true);
			if (HttpUtils.isRequestFailed(result)) {
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.network_no_link),
						Toast.LENGTH_LONG).show();
			} else if ("01".equals(result)) {
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.network_input_null),
						Toast.LENGTH_LONG).show();
			} else {

				try {
					JSONObject jsonObject = new JSONObject(result);
					if ("200".equals(jsonObject.getString("code"))) {
						// The reload runs as its own task; the toast below shows the server's
						// message for every parsed reply, successful or not.
						new LoadAddressesTask(BaseApplication.preferences.getString("id", "")).execute(new Void[] { null });
					}
					Toast.makeText(getApplicationContext(),
							jsonObject.getString("message"), Toast.LENGTH_SHORT)
							.show();

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		}
	}

	/**
	 * 修改默认地址
	 */
	class SetDefaultAddressTask extends AsyncTask<Void, Void, String> {

		/**
		 * Taken from the activity's userId field through SetDefaultClickListener.
		 */
		private String userId;
		private String addressId;
		TextView clickView;

		public SetDefaultAddressTask(String userId, String addressId, TextView clickView) {

			this.userId = userId;
			this.addressId = addressId;
			this.clickView = clickView;
		}

		@Override
		protected String doInBackground(Void... params) {

			NameValuePair token = new BasicNameValuePair("token",
					Md5Utils.md5(userId));
			NameValuePair uid = new BasicNameValuePair("uID", userId);
			NameValuePair infoId = new BasicNameValuePair("infoID", addressId);
			NameValuePair type = new BasicNameValuePair("type", "2");

			String url = "http://www.store.example/appservice.asmx/SetDefaultInfo";
			return HttpUtils.post(getApplicationContext(), url,
					token, uid, infoId, type);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Re-enabled before the result is checked, so the view can be tapped again even after
			// a failure; the radio icon that SetDefaultClickListener switched on is not reset
			// here.
			clickView.setClickable(true);

			if (HttpUtils.isRequestFailed(result)) {
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.network_no_link),
						Toast.LENGTH_LONG).show();
			} else if ("01".equals(result)) {
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.network_input_null),
						Toast.LENGTH_LONG).show();
			} else {
				try {

					JSONObject jsonObject = new JSONObject(result);
					if ("200".equals(jsonObject.getString("code"))) {
						// On success the whole screen closes; the toast after it still shows
						// because it uses the application context.
						finish();
					}

					Toast.makeText(getApplicationContext(),
							jsonObject.getString("message"), Toast.LENGTH_SHORT)
							.show();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
