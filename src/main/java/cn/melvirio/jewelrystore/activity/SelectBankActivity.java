/*
 * Shows a list of banks with a back button; the rows come from BankListAdapter and taps go to
 * BankItemClickListener, and both are given this activity.
 */
package cn.melvirio.jewelrystore.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import cn.melvirio.jewelrystore.R;

public class SelectBankActivity extends BaseActivity {

	private ListView bankListView;
	/**
	 * bankIcons and bankNames are parallel: index i of one pairs with index i of the other, with
	 * six entries each, so an added bank needs an entry at the same index in both.
	 */
	int[] bankIcons={R.drawable.bank_gongshang,
			R.drawable.bank_jiansheyinhang,
			R.drawable.bank_jiaotong,
			R.drawable.bank_zhongguo,
			R.drawable.banke_nongye,
			R.drawable.bank_zhongxin};
	String[] bankNames={"工商银行",
			"建设银行",
			"交通银行",
			"中国银行",
			"农业银行",
			"中信银行"};
	@Override
	public void initViews() {
		setContentView(R.layout.activity_selectbank);
		bankListView=(ListView) findViewById(R.id.listview_banks);
		ImageView back=(ImageView) findViewById(R.id.image_back);
		bindBackButton(back);
		BankListAdapter adapter=new BankListAdapter(this);
		bankListView.setAdapter(adapter);
		bankListView.setOnItemClickListener(new BankItemClickListener(this));
	}

	@Override
	public void initData() {
		
	}

	@Override
	public void onClick(View arg0) {
		
	}

}
