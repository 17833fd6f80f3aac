/*
 * Vertical index strip that draws 26 letters plus "#" in equal bands and reports the band under
 * the finger. A touch maps its y position to an index, highlights that letter through choose,
 * shows it in the optional TextView and calls the listener. Lifting or cancelling clears the
 * highlight and hides that TextView. The TextView and the listener may each be set or left null.
 */
package cn.melvirio.jewelrystore.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.melvirio.jewelrystore.R;

/**
 * 右侧A-Z字母索引条
 */
public class SideBar extends View {

	public interface SideBarListener {
		void onLetterSelected(String letter);
	}

	/**
	 * The order here sets both the drawing order and the index that a touch maps to.
	 */
	public static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
			"O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

	private SideBarListener listener;
	private TextView textDialog;
	/**
	 * -1 means no letter is highlighted; any other value is an index into LETTERS.
	 */
	private int choose = -1;
	private final Paint paint = new Paint();

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTextView(TextView textDialog) {
		this.textDialog = textDialog;
	}

	public void setOnTouchingLetterChangedListener(SideBarListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
		// The 27 bands share the height equally; a 540-pixel view gives 20-pixel bands.
		float singleHeight = (float) getHeight() / LETTERS.length;
		for (int i = 0; i < LETTERS.length; i++) {
			paint.reset();
			paint.setAntiAlias(true);
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			paint.setTextSize(singleHeight * 0.7f);
			paint.setColor(i == choose ? Color.parseColor("#3399ff") : Color.rgb(33, 65, 98));
			float x = width / 2f - paint.measureText(LETTERS[i]) / 2f;
			// The baseline sits 80% of the way down the band. For band 2 of 20 pixels, y = 40 + 16
			// = 56.
			float y = singleHeight * i + singleHeight * 0.8f;
			canvas.drawText(LETTERS[i], x, y, paint);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// y is scaled to a band index. In a 540-pixel view, y 95 gives 95/540*27 = 4.75, truncated
		// to 4, which is "E". Just above the view, -0.5 truncates to 0; far above or below, the
		// range check drops the index.
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			setBackgroundColor(Color.TRANSPARENT);
			choose = -1;
			if (textDialog != null) {
				textDialog.setVisibility(View.INVISIBLE);
			}
			invalidate();
			return true;
		}
		setBackgroundResource(R.drawable.sortlistview_sidebar_background);
		// The listener fires only when the finger enters a new band, so dragging within one letter
		// reports it once.
		if (index != choose && index >= 0 && index < LETTERS.length) {
			if (listener != null) {
				listener.onLetterSelected(LETTERS[index]);
			}
			if (textDialog != null) {
				textDialog.setText(LETTERS[index]);
				textDialog.setVisibility(View.VISIBLE);
			}
			choose = index;
			invalidate();
		}
		// Every event is consumed, so this view receives the whole gesture.
		return true;
	}
}
