/*
 * Shows a fixed list of ten limited-buy items in a ListView through LimitedBuyAdapter and closes
 * with a custom exit animation. initViews sets the layout, wires the back image, builds the list
 * and then binds it. The list has to exist before the adapter is created, because the adapter is
 * handed the list reference. Both the on-screen back image and the system back key end in
 * onBackPressed.
 */
package cn.melvirio.jewelrystore.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import cn.melvirio.jewelrystore.R;
import app.bean.SnapshotInfo;

import java.util.ArrayList;
import java.util.List;

public class LimitedBuyActivity extends BaseActivity {
	private ImageView backImage;
	private List buyList;

	@Override
	public void initViews() {
		setContentView(R.layout.activity_limited_buy);
		backImage = (ImageView) findViewById(R.id.image_back);
		backImage.setOnClickListener(this);
		fillBuyList();
		initListView();
	}
	/**
	 * Builds a new list in memory on each call. The ten entries reuse five drawables, and each
	 * passes two numeric strings and a description straight to SnapshotInfo.
	 */
	private void fillBuyList() {
		buyList = new ArrayList();
		buyList.add(new SnapshotInfo(R.drawable.limited_buy1,"1210","729","天然淡水珍珠 珍珠项链正品女吊坠套装"));
		buyList.add(new SnapshotInfo(R.drawable.limited_buy2,"2980","928","大颗粒豪华 10-11天然珍珠项链套装"));
		buyList.add(new SnapshotInfo(R.drawable.limited_buy3,"998","365","天然淡水珍珠项链 送手链耳钉"));
		buyList.add(new SnapshotInfo(R.drawable.limited_buy4,"1300","566","天然淡水珍珠 珍珠项链正品女吊坠套装"));
		buyList.add(new SnapshotInfo(R.drawable.limited_buy5,"3712","1860","大颗粒豪华 10-11天然珍珠项链套装"));
		buyList.add(new SnapshotInfo(R.drawable.limited_buy3,"8856","3365","天然淡水珍珠项链 送手链耳钉"));
		buyList.add(new SnapshotInfo(R.drawable.limited_buy1,"988","433","天然淡水珍珠 珍珠项链正品女吊坠套装"));
		buyList.add(new SnapshotInfo(R.drawable.limited_buy2,"874","122","大颗粒豪华 10-11天然珍珠项链套装"));
		buyList.add(new SnapshotInfo(R.drawable.limited_buy4,"2550","956","天然淡水珍珠项链 送手链耳钉"));
		buyList.add(new SnapshotInfo(R.drawable.limited_buy5,"631","228","天然淡水珍珠 珍珠项链正品女吊坠套装"));
	}
	private void initListView() {
		ListView lvDesc = (ListView) findViewById(R.id.lv_limited_desc);
		// Receives buyList as filled above; calling this before fillBuyList would pass null.
		LimitedBuyAdapter adapter = new LimitedBuyAdapter(this, context, buyList);
		lvDesc.setAdapter(adapter);
	}
	@Override
	public void initData() {

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after super.onBackPressed so that the finishing screen uses the station/pre_out
		// animation pair instead of the default transition.
		overridePendingTransition(R.anim.station, R.anim.pre_out);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.image_back:
			onBackPressed();
			break;
		default:
			break;
		}
	}

}
