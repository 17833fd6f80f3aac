/*
 * Cancels a single order whose id arrives in the "id" Intent extra. Tapping submit disables the
 * button and starts CancelOrderTask, which posts the order id, an MD5 token of it and a fixed
 * reason message to the order-cancel service. onPostExecute re-enables the button, toasts the
 * outcome, and on code "200" returns RESULT_OK and closes. Both click targets route through this
 * activity's onClick because it registers itself as the listener.
 */
package cn.melvirio.jewelrystore.mycenter;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.activity.BaseActivity;
import cn.melvirio.jewelrystore.utils.HttpUtils;
import cn.melvirio.jewelrystore.utils.Md5Utils;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class CanCelOrderActivity extends BaseActivity {
	private ImageView back_iv;
	private Button btn_sumber;
	private String orderId;

	@Override
	public void initViews() {
		// The layout must be set before any findViewById call below, or they would return null.
		setContentView(R.layout.activity_can_cel_order);
		// 获得intent传来的id
		orderId = getIntent().getStringExtra("id");

		btn_sumber = (Button) findViewById(R.id.tv_sumber);
		back_iv = (ImageView) findViewById(R.id.image_back);

		btn_sumber.setOnClickListener(this);

		back_iv.setOnClickListener(this);
	}

	@Override
	public void initData() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.image_back:
			finish();
			break;
		case R.id.tv_sumber:
			// Blocks repeat taps while the request is in flight; onPostExecute re-enables the
			// button first thing, whatever the outcome.
			btn_sumber.setClickable(false);
			// 提交取消订单
			String message = "不想购买了！";
			new CancelOrderTask(orderId, message).execute((Void) null);
			break;

		default:
			break;
		}
	}

	private class CancelOrderTask extends AsyncTask<Void, Void, String> {
		private String orderId, cancelMessage;

		public CancelOrderTask(String orderId, String cancelMessage) {
			super();
			this.orderId = orderId;
			this.cancelMessage = cancelMessage;
		}

		@Override
		protected String doInBackground(Void... arg0) {

			NameValuePair nameValue1 = new BasicNameValuePair("token",
					Md5Utils.md5(orderId));
			NameValuePair nameValue2 = new BasicNameValuePair("orderID", orderId);
			NameValuePair nameValue3 = new BasicNameValuePair("msg",
					cancelMessage);

			return HttpUtils.post(getApplicationContext(),
					"http://www.shop.example/appservice.asmx/OrderCancel",
					nameValue1, nameValue2, nameValue3);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Re-enabling before the branches means the button is usable again even when parsing
			// fails.
			btn_sumber.setClickable(true);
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
					String code = jsonObject.getString("code");
					// Success closes the screen but the server message is still shown as a short
					// toast; any other code keeps the screen open.
					if ("200".equals(code)) {
						setResult(RESULT_OK);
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
