/*
 * Security settings menu: the back icon finishes the activity, and each of the three text entries
 * opens its own screen for changing the password, binding a phone or setting a payment password.
 * No result is expected back from any of them.
 */
package cn.melvirio.jewelrystore.mycenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvirio.jewelrystore.BindPhoneActivity;
import cn.melvirio.jewelrystore.PayPosswordActivity;
import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.UpdataPossActivity;

public class SecuSetActivity extends Activity implements View.OnClickListener{
	private ImageView backButton;
	private TextView updatePasswordText;
	private TextView bindPhoneText;
	private TextView payPasswordText;
	
	/**
	 * Must run after setContentView so the ids resolve in activity_secu_set; all four views use
	 * this activity as their click listener.
	 */
	public void initView() {
		backButton = (ImageView) findViewById(R.id.secu_back);
		updatePasswordText = (TextView) findViewById(R.id.text_updata);
		bindPhoneText = (TextView) findViewById(R.id.bind_text);
		payPasswordText = (TextView) findViewById(R.id.pay_text);
		backButton.setOnClickListener(this);
		updatePasswordText.setOnClickListener(this);
		bindPhoneText.setOnClickListener(this);
		payPasswordText.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Ids without a case fall to default and do nothing.
		switch (v.getId()) {
		case R.id.secu_back:
			finish();
			break;
		case R.id.text_updata:
			//修改密码
			Intent intent =new Intent(SecuSetActivity.this, UpdataPossActivity.class);
			startActivity(intent);
			break;
		case R.id.bind_text:
			//绑定手机
			Intent mintent =new Intent(SecuSetActivity.this, BindPhoneActivity.class);
			startActivity(mintent);
			break;
		case R.id.pay_text:
			//设置支付密码
			Intent nintent =new Intent(SecuSetActivity.this, PayPosswordActivity.class);
			startActivity(nintent);
			break;

		default:
			break;
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_secu_set);
		initView();
	}

}
