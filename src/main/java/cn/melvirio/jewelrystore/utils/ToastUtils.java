/*
 * Mixed UI helpers: short toasts from any thread, dp-to-pixel conversion, screen size, clearing an
 * image view, and a focusable popup factory.
 */
package cn.melvirio.jewelrystore.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

/**
 * 提示、尺寸、弹出窗口工具
 * 
 */
public class ToastUtils {

	private ToastUtils() {
	}

	public static Context getContext() {
		return BaseApplication.getInstance();
	}

	/**
	 * 显示提示，子线程调用时转到主线程显示
	 */
	public static void showToast(final Context context, final String text) {
		// A toast needs a Looper thread, so calls made off the main thread are posted to it
		// instead.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
		} else {
			ThreadUtils.postToMainThread(new Runnable() {

				@Override
				public void run() {
					Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	public static int dip2px(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds to nearest: 3dp at density 1.5 is 4.5, plus 0.5 gives
		// 5, where truncation alone would give 4.
		return (int) (dp * density + 0.5f);
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * 加载图片前清除复用控件上的旧图片
	 */
	public static void clearImage(ImageView imageView) {
		imageView.setImageDrawable(null);
	}

	public static PopupWindow createPopupWindow(View contentView) {
		PopupWindow popup = new PopupWindow(contentView,
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A non-null background lets the popup close on an outside touch or back press on older
		// platforms.
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.setTouchable(true);
		return popup;
	}

}
