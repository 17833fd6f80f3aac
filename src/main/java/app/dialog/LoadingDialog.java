/*
 * Title-less dialog that shows the dialog_network layout.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Window;

import cn.melvirio.jewelrystore.R;

/**
 * 网络请求时的加载对话框
 */
public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because requesting a window feature after content is
		// added throws AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_network);
		// An empty BitmapDrawable replaces the theme's window background, so the dialog shows no
		// frame.
		getWindow().setBackgroundDrawable(new BitmapDrawable());
	}

}
