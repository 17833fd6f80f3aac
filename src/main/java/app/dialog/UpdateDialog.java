/*
 * A dialog that compares a given version against the installed app and offers a download. The
 * constructor only stores the version and download address. onCreate builds the view, creates the
 * AppUpdater, and then asks isUpdateNeeded. If it reports true, the dialog shows the current and
 * new version with the confirm button; otherwise it hides that button and shows a fixed message.
 * Confirm passes the stored address to AppUpdater.download, then closes; cancel only closes.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.utils.AppUpdater;
import cn.melvirio.jewelrystore.utils.ToastUtils;

public class UpdateDialog extends Dialog implements View.OnClickListener {
	private Button sureupdateButton;
	private Button cancelButton;
	private TextView messageText;

	private Context context;

	/**
	 * 版本的名字
	 */
	private String version;
	private String updateUrl;
	private AppUpdater updater;

	public UpdateDialog(Context context, String version, String downloadUrl) {
		super(context);
		this.context = context;
		this.version = version;
		this.updateUrl = downloadUrl;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.btn_cancel:
				dismiss();
				break;
			case R.id.btn_sureupda:
				// updater is assigned only in onCreate, so this path depends on the dialog having
				// been shown first.
				updater.download(context, updateUrl);
				this.dismiss();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.versupdata);
		getWindow().setBackgroundDrawable(new BitmapDrawable());
		messageText = (TextView) findViewById(R.id.text_view);
		sureupdateButton = (Button) findViewById(R.id.btn_sureupda);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		//设置属性
		this.setCancelable(false);
		this.setCanceledOnTouchOutside(false);
		// Replaces the current thread's StrictMode policy with one that permits everything; the
		// change applies to the thread and outlasts the dialog.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		//控件
		updater = new AppUpdater(context);
		sureupdateButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		if (updater.isUpdateNeeded(version)) {
			sureupdateButton.setVisibility(View.VISIBLE);
			try {
				// The installed version name is looked up through ToastUtils's context. If the
				// lookup throws, the text stays unset while the confirm button remains visible.
				messageText.setText("当前版本:"
						+ ToastUtils.getContext().getPackageManager().getPackageInfo(ToastUtils.getContext()
						.getPackageName(), 0).versionName +
						"\n\n新版本：" + version);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
			}
		} else {
			// With the confirm button gone, cancel is the only way to close the dialog.
			sureupdateButton.setVisibility(View.GONE);
			messageText.setText(context.getResources().getString(R.string.verupdata_str));
		}
	}
}
