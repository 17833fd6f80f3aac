/*
 * Bottom popup offering take-photo and pick-photo buttons over a translucent dark background. Both
 * buttons report to the one listener the caller passes in, so that listener must tell them apart
 * by view id. Cancel, or a release above the panel, dismisses the window.
 */
package cn.melvirio.jewelrystore.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import cn.melvirio.jewelrystore.R;

/**
 * 底部弹出的拍照/相册选择窗口
 */
public class PhotoSelectPopup extends PopupWindow {

	private View menuView;

	public PhotoSelectPopup(Activity context, View.OnClickListener itemsOnClick) {
		super(context);
		menuView = LayoutInflater.from(context).inflate(R.layout.alert_dialog, null);
		Button takePhotoButton = (Button) menuView.findViewById(R.id.btn_take_photo);
		Button pickPhotoButton = (Button) menuView.findViewById(R.id.btn_pick_photo);
		Button cancelButton = (Button) menuView.findViewById(R.id.btn_cancel);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// Neither button dismisses the popup by itself, so itemsOnClick must call dismiss if the
		// window should close after a choice.
		takePhotoButton.setOnClickListener(itemsOnClick);
		pickPhotoButton.setOnClickListener(itemsOnClick);

		setContentView(menuView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
		// 点击窗口以外的地方关闭窗口
		menuView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The top of pop_layout is relative to menuView, as event.getY() is. With the
				// panel starting at 300, a release at y 120 dismisses and a release at y 350 does
				// not.
				int top = menuView.findViewById(R.id.pop_layout).getTop();
				if (event.getAction() == MotionEvent.ACTION_UP && (int) event.getY() < top) {
					dismiss();
				}
				// Every touch on the content is consumed, including the ones that do not dismiss.
				return true;
			}
		});
	}
}
