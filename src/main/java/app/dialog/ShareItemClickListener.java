/*
 * Handles a tap on one share cell according to its grid position. SMS is routed to the dialog's
 * sendSms. Positions 0 and 1 share a web page, and the rest share with an image. In every case the
 * dialog is closed afterwards.
 */
package app.dialog;

import android.view.View;

import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.utils.ShareUtils;

class ShareItemClickListener implements View.OnClickListener {

	private final int position;
	final ShareDialog.ShareAdapter adapter;
	ShareItemClickListener(ShareDialog.ShareAdapter adapter,int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The literal positions match the order of the dialog's parallel arrays; if that order
		// changes, these numbers must change with it.
		if(position == 4){
			adapter.dialog.sendSms();
		} else if(position == 0 || position == 1){
			ShareUtils.shareWebPage(
					adapter.context,"珠宝商城","http://sharesdk.cn",adapter.context.getResources()
							.getString(R.string.please_use),adapter.dialog.logoBitmap,
					adapter.dialog.platformNames[position]);
		} else {
			ShareUtils.shareWithImage(adapter.context,"珠宝商城","http://sharesdk.cn",adapter
							.context.getResources().getString(R.string.please_use),adapter.dialog.logoBitmap,
					adapter.dialog.platformNames[position]);
		}
		adapter.dialog.dismiss();
	}
}
