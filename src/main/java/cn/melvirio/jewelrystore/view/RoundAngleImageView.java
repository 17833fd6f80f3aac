/*
 * ImageView that clips its drawing to a rounded rectangle covering the whole view. The corner
 * radii come from the roundWidth and roundHeight attributes.
 */
package cn.melvirio.jewelrystore.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.melvirio.jewelrystore.R;

/**
 * 圆角图片
 */
public class RoundAngleImageView extends ImageView {

	/**
	 * The path and the rectangle are reused on every draw instead of being allocated in onDraw.
	 */
	private final Path clipPath = new Path();
	private final RectF rect = new RectF();
	private float roundWidth;
	private float roundHeight;

	public RoundAngleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleImageView);
		// Both radii default to 5dp, which is 10 pixels at density 2.0. roundWidth is the x radius
		// and roundHeight is the y radius.
		roundWidth = a.getDimension(R.styleable.RoundAngleImageView_roundWidth, 5 * density);
		roundHeight = a.getDimension(R.styleable.RoundAngleImageView_roundHeight, 5 * density);
		a.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		rect.set(0, 0, getWidth(), getHeight());
		clipPath.reset();
		clipPath.addRoundRect(rect, roundWidth, roundHeight, Path.Direction.CW);
		// Saving before the clip and restoring after it limits the clip to this view's drawing, so
		// later drawing on the same canvas is not clipped.
		canvas.save();
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
		canvas.restore();
	}
}
