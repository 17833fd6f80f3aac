/*
 * Lazily builds one Volley request queue and ImageLoader on first use, then loads network images
 * into views. It skips results meant for a view that was reused in the meantime, and it can also
 * crop a bitmap to a circle.
 */
package cn.melvirio.jewelrystore.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * 网络图片加载（Volley ImageLoader + BitmapCache）
 * 
 */
public class ImageLoaderHelper {

	private static RequestQueue requestQueue;
	private static ImageLoader imageLoader;

	private ImageLoaderHelper() {
	}

	private static ImageLoader getImageLoader() {
		if (imageLoader == null) {
			// Uses the application instance as context, so the shared queue never holds an
			// Activity.
			requestQueue = Volley.newRequestQueue(BaseApplication.getInstance());
			imageLoader = new ImageLoader(requestQueue, new BitmapCache());
		}
		return imageLoader;
	}

	/**
	 * 异步加载图片；控件被复用（tag 已改变）时不再显示旧的图片
	 */
	public static void loadImage(final ImageView imageView, String url) {
		// The tag is captured now and compared when the response arrives; a changed tag means the
		// bitmap belongs to an earlier row. A null tag at call time turns the check off.
		final Object tag = imageView.getTag();
		getImageLoader().get(url, new ImageLoader.ImageListener() {

			@Override
			public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
				Bitmap bitmap = response.getBitmap();
				// On a cache miss Volley first calls back immediately with a null bitmap; skipping
				// it keeps the current image until the load finishes.
				if (bitmap != null && (tag == null || tag.equals(imageView.getTag()))) {
					imageView.setImageBitmap(bitmap);
				}
			}

			@Override
			public void onErrorResponse(VolleyError error) {
			}
		});
	}

	/**
	 * 裁剪为圆形图片
	 */
	public static Bitmap toRoundBitmap(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int size = Math.min(width, height);
		Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// The offsets centre the source: 200x100 gives size 100 and draws at (-50, 0). SRC_IN
		// keeps only the pixels inside the circle drawn first.
		canvas.drawBitmap(bitmap, (size - width) / 2f, (size - height) / 2f, paint);
		return output;
	}

}
