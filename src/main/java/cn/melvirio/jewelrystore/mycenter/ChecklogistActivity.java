/*
 * Shows shipment tracking for an order. initViews fills the order number, carrier and a status
 * label from Intent extras, then TrackingTask posts the carrier name and tracking number to an
 * express-tracking API. Its onPostExecute reads "status": "0" swaps the list for a no-result text,
 * "2" toasts an error, and any other value updates the status label from "state". When status is
 * "1", the events in "data" are also turned into KeyValueInfo rows for LogistAdapter. The home
 * icon opens a popup whose only visible action opens MainActivity on its home tab and closes this
 * screen.
 */
package cn.melvirio.jewelrystore.mycenter;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.bean.KeyValueInfo;
import cn.melvirio.jewelrystore.MainActivity;
import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.activity.BaseActivity;
import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.HttpUtils;
import cn.melvirio.jewelrystore.utils.ToastUtils;
import cn.melvirio.jewelrystore.widgt.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChecklogistActivity extends BaseActivity {

	private TextView orderHao, company, state, tv_nul;

	private NoScrollListView logist_listview;

	private ImageView back_iv, home_iv;

	private List logistsList;

	private PopupWindow pw;

	private String orderHao_str, express_id;

	/**
	 * Caches a row's three TextViews and is stored with setTag, so recycled rows skip
	 * findViewById.
	 */
	class ItemViewHolder {
		private TextView tv_where, tv_time, state;

	}

	/**
	 * Keeps a reference to the list it is given; each element must be a KeyValueInfo, which is all
	 * TrackingTask adds.
	 */
	public class LogistAdapter extends BaseAdapter {

		private List logist_list;
		private Context context;
		private LayoutInflater mInflater;

		public LogistAdapter(Context context, List list) {
			super();

			this.logist_list = list;
			this.context = context;
			this.mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return logist_list.size();
		}

		@Override
		public Object getItem(int position) {
			return logist_list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup viewgroup) {
			ItemViewHolder holder;
			if (view == null) {
				// A new row is inflated only when no view is offered for reuse; otherwise the
				// cached holder is read back from the tag.
				view = mInflater.inflate(R.layout.item_check_logist, null);
				holder = new ItemViewHolder();
				holder.tv_where = (TextView) view.findViewById(R.id.text_where);
				holder.tv_time = (TextView) view.findViewById(R.id.text_time);
				holder.state = (TextView) view.findViewById(R.id.text_state);
				view.setTag(holder);
			} else {
				holder = (ItemViewHolder) view.getTag();

			}
			KeyValueInfo keyValueInfo = (KeyValueInfo) logist_list
					.get(position);

			// Position 0 gets the check_logist_p background and every other row check_logist_no;
			// since the request asks for order "desc", that marks the first entry the service
			// returns.
			if (position == 0) {
				holder.tv_where.setBackgroundDrawable(getResources()
						.getDrawable(R.drawable.check_logist_p));
			} else {
				holder.tv_where.setBackgroundDrawable(getResources()
						.getDrawable(R.drawable.check_logist_no));

			}
			holder.tv_time.setText(keyValueInfo.getTime());
			holder.state.setText(keyValueInfo.getDescription());

			return view;
		}

	}

	@Override
	public void initViews() {

		setContentView(R.layout.activity_checklogist);
		back_iv = (ImageView) findViewById(R.id.imagelog_back);
		logist_listview = (NoScrollListView) findViewById(R.id.list_logist);

		state = (TextView) findViewById(R.id.text_type);
		company = (TextView) findViewById(R.id.text_compceny);
		tv_nul = (TextView) findViewById(R.id.no_result);
		orderHao = (TextView) findViewById(R.id.text_orderhao);

		home_iv = (ImageView) findViewById(R.id.iv_2homepage);

		back_iv.setOnClickListener(this);
		// The screen starts with the list shown and the no-result text hidden; only a status of
		// "0" swaps them.
		tv_nul.setVisibility(View.GONE);
		logist_listview.setVisibility(View.VISIBLE);

		home_iv.setOnClickListener(this);

		Intent intent = getIntent();

		orderHao_str = intent.getStringExtra("order_hao");
		express_id = intent.getStringExtra("express_id");

		orderHao.setText(getResources().getString(R.string.order_hao)
				+ orderHao_str);
		company.setText(getResources().getString(R.string.ship_company)
				+ intent.getStringExtra("express_name"));
		String getState = intent.getStringExtra("state");
		// An Intent state of "4" or "7" shows jiao_success and "3" shows send_zhong; any other
		// value leaves the label as the layout sets it until the response arrives.
		if ("4".equals(getState) || "7".equals(getState)) {

			state.setText(getResources().getString(R.string.jiao_success));
		}
		if ("3".equals(getState)) {
			state.setText(getResources().getString(R.string.send_zhong));
		}

		// The carrier name from "express_name" is sent as com and express_id as the tracking
		// number.
		new TrackingTask(intent.getStringExtra("express_name"), express_id)
				.execute((Void) null);

	}

	@Override
	public void initData() {

	}

	// 弹出返回首页菜单
	private void showPopupMenu(View view) {
		// 一个自定义的布局，作为显示的内容
		View contentView = View.inflate(context,
				R.layout.popupwin_backtohome, null);
		// Kept in pw so onClick can dismiss it when the back-to-home link is tapped.
		pw = ToastUtils.createPopupWindow(contentView);
		// 布局中的组件单击事件
		// 这里只要返回值，不需要分享的东西
		TextView back_tv = (TextView) contentView
				.findViewById(R.id.tv_backtohome);
		TextView share_tv = (TextView) contentView.findViewById(R.id.tv_shared);
		// The link routes to this activity's onClick under the tv_backtohome case.
		back_tv.setOnClickListener(this);
		// Anchored below the home icon with a 4-pixel vertical offset.
		pw.showAsDropDown(view, 0, 4);
		// 隐藏分享
		share_tv.setVisibility(View.GONE);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imagelog_back:
			finish();
			break;
		case R.id.iv_2homepage:

			showPopupMenu(v);
			break;

		case R.id.tv_backtohome:
			// pw is null until the popup has been shown once, hence the check.
			if ((pw != null) && pw.isShowing()) {
				pw.dismiss();
			}

			// 打开首页
			openActivity(MainActivity.class);
			// The home tab is selected on the MainActivity instance held by BaseApplication after
			// it is opened, then this screen closes.
			BaseApplication.mainActivity.selectHomeTab();
			finish();
			break;
		default:
			break;
		}

	}

	private class TrackingTask extends AsyncTask<Void, Void, String> {
		private String company, trackingNumber;

		private TrackingTask(String company, String trackingNumber) {
			super();
			this.company = company;
			this.trackingNumber = trackingNumber;
		}

		@Override
		protected String doInBackground(Void... arg0) {

			NameValuePair nameValue1 = new BasicNameValuePair("id",
					"YOUR_KUAIDI100_KEY");
			NameValuePair nameValue2 = new BasicNameValuePair("com", company);
			NameValuePair nameValue3 = new BasicNameValuePair("nu",
					trackingNumber);
			NameValuePair nameValue4 = new BasicNameValuePair("valicode", "");
			NameValuePair nameValue5 = new BasicNameValuePair("show", "0");
			NameValuePair nameValue6 = new BasicNameValuePair("muti", "1");
			NameValuePair nameValue7 = new BasicNameValuePair("order", "desc");

			return HttpUtils.post(getApplicationContext(),
					"http://api.kuaidi100.com/api", nameValue1, nameValue2,
					nameValue3, nameValue4, nameValue5, nameValue6, nameValue7);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// Same first two branches as the other network tasks: a failed request or a bare "01"
			// body only toasts.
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
					// 物流信息错误信息，无信息时提示
					if ("0".equals(jsonObject.getString("status"))) {
						tv_nul.setVisibility(View.VISIBLE);
						logist_listview.setVisibility(View.GONE);
					} else if ("2".equals(jsonObject.getString("status"))) {
						Toast.makeText(getApplicationContext(), "接口出现异常",
								Toast.LENGTH_LONG).show();
					} else {
						// A fresh list is built on each response. Every event needs context, time
						// and location, so one missing key throws and aborts before setAdapter,
						// and no rows appear.
						if ("1".equals(jsonObject.getString("status"))) {
							JSONArray jsonarray = jsonObject
									.getJSONArray("data");
							logistsList = new ArrayList();
							for (int i = 0; i < jsonarray.length(); i++) {
								JSONObject jsonObject2 = jsonarray
										.getJSONObject(i);
								KeyValueInfo keyValueInfo = new KeyValueInfo();
								keyValueInfo.setDescription(jsonObject2
										.getString("context"));
								keyValueInfo.setTime(jsonObject2
										.getString("time"));
								keyValueInfo.setLocation(jsonObject2
										.getString("location"));
								logistsList.add(keyValueInfo);
							}
							logist_listview.setAdapter(new LogistAdapter(
									ChecklogistActivity.this, logistsList));
						}
						// Response state "0" or "5" shows send_zhong and "3" shows jiao_success,
						// overriding the label set from the Intent; other values keep it.
						if ("0".equals(jsonObject.getString("state"))
								|| "5".equals(jsonObject.getString("state"))) {
							state.setText(getResources().getString(
									R.string.send_zhong));
						}

						if ("3".equals(jsonObject.getString("state"))) {
							state.setText(getResources().getString(
									R.string.jiao_success));
						}

						// The order number is replaced by the response's "nu", while the carrier
						// text is rebuilt from the Intent.
						orderHao.setText(getResources().getString(
								R.string.order_hao)
								+ jsonObject.getString("nu"));
						// The outer-class qualifier is needed because the task's own company
						// String field shadows the activity's TextView.
						ChecklogistActivity.this.company.setText(getResources().getString(
								R.string.ship_company)
								+ getIntent().getStringExtra("express_name"));

					}
				} catch (JSONException e) {

					e.printStackTrace();
				}
			}
		}
	}
}
