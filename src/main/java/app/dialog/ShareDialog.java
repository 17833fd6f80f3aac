/*
 * A share dialog that shows five targets in a grid. onCreate initialises ShareSDK, inflates the
 * layout and sets a ShareAdapter on the grid. It also decodes the launcher icon into logoBitmap
 * and hooks the close image to CloseClickListener. iconResIds, shareLabels and platformNames are
 * parallel arrays indexed by grid position. The adapter draws each cell from the first two and
 * tags it with a ShareItemClickListener, which reads the dialog's platformNames and logoBitmap.
 * Because cancelling is disabled, only the close image or a share cell closes the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.mycenter.setting.SetActivity;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * ShareSDK分享
 */
public class ShareDialog extends Dialog {
	private ImageView closeImage;
	private GridView gridView;
	/**
	 * ShareSDK 显示需要
	 */
	private Context context;
	/**
	 * Index i here, in shareLabels and in platformNames describes the same target; reordering one
	 * array without the others mismatches the icon, the label and the platform.
	 */
	private int[] iconResIds = new int[]{
			R.drawable.wechatsdk,R.drawable.wechatfriend,
			R.drawable.qqsdk,R.drawable.sinasdk,R.drawable.smssdk
	};
	private String[] shareLabels = new String[]{
			"微信","朋友圈","QQ","新浪微博","短信"
	};

	/**
	 * Assigned in onCreate and used by ShareItemClickListener as the shared image; it is null
	 * until onCreate has run.
	 */
	Bitmap logoBitmap;

	public ShareDialog(Context context) {
		super(context);
		this.context = context;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ShareSDK.initSDK(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_sharesdk);
		// An empty BitmapDrawable replaces the window's default background, so only the layout's
		// own drawing shows.
		getWindow().setBackgroundDrawable(new BitmapDrawable());
		//获取控件
		gridView = (GridView) findViewById(R.id.grid_view);
		gridView.setAdapter(new ShareAdapter(context));
		// With both calls, neither the back key nor a tap outside closes the dialog.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		logoBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
		closeImage = (ImageView) findViewById(R.id.image_close);
		//添加事件
		closeImage.setOnClickListener(new CloseClickListener(this));
	}

	/**
	 * Only indices 0 to 3 are read: a tap at position 4 (SMS) goes to sendSms instead.
	 */
	String[] platformNames = new String[]{
			Wechat.NAME,WechatMoments.NAME,QQ.NAME,SinaWeibo.NAME,ShortMessage.NAME
	};

	/**
	 * 发送短信
	 */
	final void sendSms() {
		Uri uri = Uri.parse("smsto:");
		Intent it = new Intent(Intent.ACTION_VIEW,uri);
		it.putExtra("sms_body",context.getResources().getString(R.string.please_use));
		it.setType("vnd.android-dir/mms-sms");
		// Requires the dialog's context to be a SetActivity; any other context throws
		// ClassCastException here. Request code 1002 comes back to that activity's
		// onActivityResult.
		SetActivity activity = (SetActivity) context;
		activity.startActivityForResult(it,1002);
	}


	/**
	 * 适配器
	 */
	class ShareAdapter extends BaseAdapter {
		/**
		 * Exposes the enclosing dialog so ShareItemClickListener can reach its arrays, logoBitmap
		 * and dismiss through the adapter.
		 */
		final ShareDialog dialog = ShareDialog.this;
		private LayoutInflater inflater;
		Context context;
		public ShareAdapter(Context context) {
			this.context = context;
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// The count comes from shareLabels, so iconResIds must have at least as many entries
			// or getView will index past its end.
			return shareLabels.length;
		}

		@Override
		public Object getItem(int position) {
			return shareLabels[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// A view is inflated only when nothing is recycled; the holder in the tag saves
			// repeating findViewById on reused cells.
			if(convertView == null) {
				convertView = inflater.inflate(R.layout.sdk_dialog_item,null);
				holder = new ViewHolder();
				holder.label = ((TextView)convertView.findViewById(R.id.text_sharesdk));
				convertView.setTag(holder);
			} else{
				holder = (ViewHolder) convertView.getTag();
			}
			Drawable icon = context.getResources().getDrawable(iconResIds[position]);
			// setCompoundDrawables draws using the bounds already set on the drawable, so without
			// this line the icon would have zero size.
			icon.setBounds(0,0,icon.getMinimumWidth(),icon.getMinimumHeight());
			holder.label.setCompoundDrawables(null,icon,null,null);
			holder.label.setText(shareLabels[position]);
			// A new listener is made on every bind, so a recycled cell always carries its current
			// position.
			holder.label.setOnClickListener(new ShareItemClickListener(this,position));
			return convertView;
		}
	}

	class ViewHolder {
		TextView label;
	}

}
