/*
 * Collects a bank-transfer exchange request against the user's points. onCreate reads the stored
 * "integral" balance, builds the form, and starts ExchangeInfoRunnable on a worker thread through
 * loadData. The bank field opens a popup list. Commit checks the form in a fixed order and stops
 * at the first failure with a toast; if all checks pass, it starts ExchangeRequestTask and closes
 * the screen. loadBankList fills bankList with bank names from the BankItem service.
 */
package cn.melvirio.jewelrystore.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.HttpUtils2;
import cn.melvirio.jewelrystore.utils.ThreadUtils;
import cn.melvirio.jewelrystore.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 兑换详情 */
public class ExchangeInfoActivity extends Activity implements View.OnClickListener {
	
	private EditText et_username;
	private EditText et_cardnum;
	private EditText et_money;
	
	Context context;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		context = this;
		
		initViews();
		loadData();
	}
	
	public void initViews() {
		String integralStr = BaseApplication.preferences.getString("integral", "0.00");
		// The default "0.00" parses to 0.0, so every amount fails the balance check when no
		// balance is stored. A non-numeric stored value throws NumberFormatException here.
		integral = Float.parseFloat(integralStr);
		setContentView(R.layout.activity_exchange_input);
		
		ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_back.setOnClickListener(this);
		Button btn_commit = (Button) findViewById(R.id.btn_commit);
		btn_commit.setOnClickListener(this);
		
		selectedBank = (TextView) findViewById(R.id.tv_select_bank);
		selectedBank.setOnClickListener(this);
		
		et_username = (EditText) findViewById(R.id.et_username);
		et_cardnum = (EditText) findViewById(R.id.et_cardnum);
		et_money = (EditText) findViewById(R.id.et_money);
	}
	
	public void loadData() {
		ThreadUtils.startThread(new ExchangeInfoRunnable(this));
	}
	
	
	String username;
	String cardnum;
	String money;

	String bankname;
	
	private Float integral;

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			onBackPressed();
			break;
		case R.id.btn_commit:
			username = et_username.getText().toString().trim();
			cardnum = et_cardnum.getText().toString().trim();
			money = et_money.getText().toString().trim();
			
			if (TextUtils.isEmpty(username)) {
				ToastUtils.showToast(context, "开户人姓名不能为空");
				return;
			}
			
			if (TextUtils.isEmpty(bankname)) {
				ToastUtils.showToast(context, "请选择开户行");
				return;
			}
			
			if (TextUtils.isEmpty(cardnum)) {
				ToastUtils.showToast(context, "银行卡号不能为空");
				return;
			}
			
			// Only the length is checked, not that the characters are digits: exactly 16 or 19
			// characters pass, while 18 fail.
			int length = cardnum.length();
			if (length != 16 && length != 19) {
				ToastUtils.showToast(context, "银行卡号格式错误");
				return;
			}
			
			if (TextUtils.isEmpty(money)) {
				ToastUtils.showToast(context, "金额不能为空");
				return;
			}
			
			
			// The amount must parse as a float, be at least 10 and be no more than the balance.
			// With integral 25.5, "10" and "25.5" pass, while "9.99", "26" and "ten" fail.
			Float moneyf;
			try {
				moneyf = Float.parseFloat(money);
			} catch (NumberFormatException e) {
				ToastUtils.showToast(context, "金额格式错误");
				return;
			}
			if (moneyf < 10) {
				ToastUtils.showToast(context, "兑换金额不能小于10元");
				return;
			}
			
			if (moneyf > integral) {
				ToastUtils.showToast(context, "兑换金额不能大于您当前积分。");
				return;
			}
			
			// 发送兑换请求
			requestExchange();
			
			finish();
			
			break;
		case R.id.tv_select_bank:
			showBankPopup();
			break;
		default:
			break;
		}
	}
	
	TextView selectedBank;
	
	int selectedBankIndex = -1;
	
	PopupWindow bankPopup;
	
	List bankList;
	
	private void showBankPopup() {
		// The popup and its adapter are built on the first tap and reused. The adapter keeps the
		// bankList reference as it was then, so a later loadBankList, which assigns a new list, is
		// not seen by it.
		if (bankPopup == null) {
			View view = View.inflate(context, R.layout.popupwin_banklist, null);
			bankPopup = ToastUtils.createPopupWindow(view);
			
			ListView bankListView = (ListView) view.findViewById(R.id.lv_bankList);
			setupBankList(bankListView);
			
			// 恢复背景透明状态
			bankPopup.setOnDismissListener(new BankSelectDismissListener(this));
		}
		bankPopup.showAtLocation(selectedBank, Gravity.CENTER, 0, 0);
		
		// Dims this window to 0.7 alpha behind the popup; setWindowAlpha writes the value through
		// the window's layout params.
		setWindowAlpha(0.7f);
	}
	
	void setWindowAlpha(float alpha) {
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = alpha;
		getWindow().setAttributes(params);
	}
	
	private void setupBankList(ListView listView) {
		listView.setAdapter(new BankNameAdapter(this,context,bankList));
		listView.setOnItemClickListener(new BankPopupItemClickListener(this));
	}
	
	private void requestExchange() {
		ThreadUtils.startThread(new ExchangeRequestTask(this));
	}
	
	/**
	 * On an empty reply it shows a toast and leaves bankList unchanged. A reply without a "data"
	 * array, or an entry without "name", throws JSONException to the caller.
	 */
	final void loadBankList() throws JSONException {
		String url  = "http://www.jewelry-store.example/appservice.asmx/BankItem";
		String json = HttpUtils2.get(context, url);
		if (TextUtils.isEmpty(json)) {
			ToastUtils.showToast(context, "获取银行列表失败");
			return;
		}
		
		JSONObject jb = new JSONObject(json);
		JSONArray ja = jb.getJSONArray("data");
		
		// Replaces bankList with each entry's "name" in server order: data
		// [{"name":"A"},{"name":"B"}] gives ["A","B"].
		bankList = new ArrayList();
		for (int i = 0; i < ja.length(); i++) {
			JSONObject o = ja.getJSONObject(i);
			String name = o.getString("name");
			bankList.add(name);
		}
	}
	
}
