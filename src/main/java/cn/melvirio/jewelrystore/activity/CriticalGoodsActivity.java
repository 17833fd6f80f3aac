/*
 * Lets the user rate and comment on a purchased item from an order. initViews fills the header
 * from the launching intent's "orderid", "title" and "image" extras and wires the buttons. Tapping
 * commit disables the button and starts GoodsCommentTask, which posts the three ratings, the text,
 * the order id, the user id and a token to the GoodsComment service off the main thread.
 * onPostExecute re-enables the button and shows a toast for a failed request or an "01" reply.
 * Otherwise it parses the JSON reply and finishes with RESULT_OK when the code is "200".
 */
package cn.melvirio.jewelrystore.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.HttpUtils;
import cn.melvirio.jewelrystore.utils.ImageLoaderHelper;
import cn.melvirio.jewelrystore.utils.Md5Utils;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class CriticalGoodsActivity extends BaseActivity {

	private EditText contentEdit;
	private Button commitButton;
	private TextView goodsNameView;
	private ImageView goodsImage;
	private RatingBar descRatingBar;
	private RatingBar serviceRatingBar;
	private RatingBar logisticsRatingBar;
	@Override
	public void initViews() {
		setContentView(R.layout.activity_critical);
		contentEdit = (EditText) findViewById(R.id.et_critical_content);
		commitButton = (Button) findViewById(R.id.tv_commit_critical);
		goodsNameView = (TextView) findViewById(R.id.tv_goods_name);
		goodsImage = (ImageView) findViewById(R.id.iv_goods_img);
		logisticsRatingBar = (RatingBar) findViewById(R.id.ratingBar_logistic);
		backView = (TextView) findViewById(R.id.tv_back);
		descRatingBar = (RatingBar) findViewById(R.id.ratingBar_some);
		serviceRatingBar = (RatingBar) findViewById(R.id.ratingBar_service);
		anonymousCheckBox = (CheckBox) findViewById(R.id.check_box);
		commitButton.setOnClickListener(this);
		backView.setOnClickListener(this);
		intent = getIntent();
		
		orderId = intent.getStringExtra("orderid");
		goodsNameView.setText(intent.getStringExtra("title"));
		String picPath = intent.getStringExtra("image");
		
		// Only an empty "image" extra shows the default picture; a missing extra is null, and
		// "".equals(null) is false, so that case goes to the loader branch.
		if("".equals(picPath)){
			goodsImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.default_pic));
		}else{
			goodsImage.setTag(0);
			ImageLoaderHelper.loadImage(goodsImage, picPath);
		}
		anonymousCheckBox.setOnCheckedChangeListener(new AnonymousCommentCheckListener(this));
	}
	private CheckBox anonymousCheckBox;
	@Override
	public void initData() {

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_back:
			finish();
			break;
		case R.id.tv_commit_critical:
			// Disabling the button stops a second submit while the task runs; onPostExecute makes
			// it clickable again on every outcome.
			commitButton.setClickable(false);
			new GoodsCommentTask(orderId, userId).execute((Void)null);
			break;
		default:
			break;
		}
	}
	private String orderId;
	private TextView backView;
	private Intent intent;
	/**
	 * Copied from BaseApplication.userId when this activity object is built, not read again at
	 * submit time.
	 */
	String userId = BaseApplication.userId;
	private class GoodsCommentTask extends AsyncTask<Void, Void, String>{
		private String orderId;
		private String userId;
		public GoodsCommentTask(String orderId,String userId){
			this.orderId = orderId;
			this.userId = userId;
		}
		@Override
		protected String doInBackground(Void... params) {
			// Seven form fields are sent. The token comes from userId through Md5Utils.md5. Each
			// rating is cast to int, so fractional stars are dropped: 3.5 stars sends "3".
			NameValuePair mParams[] = new NameValuePair[7];
			mParams[0] = new BasicNameValuePair("token", Md5Utils.md5(userId));
			mParams[1] = new BasicNameValuePair("uID", userId);
			mParams[2] = new BasicNameValuePair("id", orderId);
			mParams[3] = new BasicNameValuePair("desc_score", ""+(int)descRatingBar.getRating());
			mParams[4] = new BasicNameValuePair("service_score", ""+(int)serviceRatingBar.getRating());
			mParams[5] = new BasicNameValuePair("logistics_score", ""+(int)logisticsRatingBar.getRating());
			mParams[6] = new BasicNameValuePair("contents",contentEdit.getText().toString().trim());
			return HttpUtils.post(getApplicationContext(), "http://www.jewelry-store.example/appservice.asmx/GoodsComment", mParams);
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			commitButton.setClickable(true);
			if(HttpUtils.isRequestFailed(result)){
				Toast.makeText(getApplicationContext(),getResources().getString(R.string.network_no_link), Toast.LENGTH_LONG).show();
			} else{
				// A bare "01" body counts as its own error reply and gets the input-empty message
				// before any JSON parsing is tried.
				if("01".equals(result)){
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_input_null), Toast.LENGTH_LONG).show();
				}else{
					try {
						JSONObject obj = new JSONObject(result);
						// Only code "200" sets RESULT_OK and closes the screen, but the server's
						// "message" is toasted in both cases. A reply that is not JSON, or lacks
						// either key, is only logged.
						if("200".equals(obj.getString("code"))){
							setResult(RESULT_OK);
							CriticalGoodsActivity.this.finish();
						}
						Toast.makeText(getApplicationContext(), obj.getString("message"), Toast.LENGTH_SHORT).show();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
}
