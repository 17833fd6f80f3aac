/*
 * Restores full window opacity on every popup dismissal, undoing the dimming applied by show.
 */
package app.goods;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
	final SizeSelectPopup owner;

	PopupDismissListener(SizeSelectPopup owner) {
		this.owner = owner;
	}

	// 关闭时恢复窗口透明度
	@Override
	public void onDismiss() {
		owner.setWindowAlpha(1.0f);
	}
}
