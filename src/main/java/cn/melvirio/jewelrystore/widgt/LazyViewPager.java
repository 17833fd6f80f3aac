/*
 * ViewGroup that shows one adapter page at a time and has no swiping. showPage creates a page
 * through the PagerAdapter only the first time it is shown, caches the object in pages, and sets
 * every child that does not belong to the current page to GONE. Measure and layout skip GONE
 * children, so only the shown page is sized to the padded area. setAdapter shows page 0 without
 * notifying the listener; setCurrentItem notifies it.
 */
package cn.melvirio.jewelrystore.widgt;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * 只显示当前页的分页容器：某页第一次显示时才由适配器创建，创建后保留
 */
public class LazyViewPager extends ViewGroup {

	/**
	 * This class calls only onPageSelected; the other two methods are never invoked here.
	 */
	public interface PageChangeListener {
		void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

		void onPageSelected(int position);

		void onPageScrollStateChanged(int state);
	}

	private PagerAdapter adapter;
	private PageChangeListener listener;
	/**
	 * Page objects keyed by position. This class never removes an entry, so every page that has
	 * been shown stays cached.
	 */
	private SparseArray<Object> pages = new SparseArray<Object>();
	/**
	 * Stays -1 until a page has been shown, for example when the adapter is empty.
	 */
	private int currentItem = -1;

	public LazyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(PagerAdapter adapter) {
		this.adapter = adapter;
		if (adapter != null && adapter.getCount() > 0) {
			showPage(0);
		}
	}

	public void setOnPageChangeListener(PageChangeListener listener) {
		this.listener = listener;
	}

	public void setCurrentItem(int item) {
		// A missing adapter, an out-of-range item or the item already shown returns early, so the
		// listener fires only on a real change.
		if (adapter == null || item < 0 || item >= adapter.getCount() || item == currentItem) {
			return;
		}
		showPage(item);
		if (listener != null) {
			listener.onPageSelected(item);
		}
	}

	private void showPage(int item) {
		currentItem = item;
		Object page = pages.get(item);
		// instantiateItem and setPrimaryItem are bracketed by startUpdate and finishUpdate, as the
		// PagerAdapter contract expects.
		adapter.startUpdate(this);
		if (page == null) {
			page = adapter.instantiateItem(this, item);
			pages.put(item, page);
		}
		adapter.setPrimaryItem(this, item, page);
		adapter.finishUpdate(this);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// With pages 0, 1 and 2 cached and page 1 shown, the children of pages 0 and 2 become
			// GONE.
			child.setVisibility(adapter.isViewFromObject(child, page) ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(0, widthMeasureSpec);
		int height = getDefaultSize(0, heightMeasureSpec);
		setMeasuredDimension(width, height);
		// Each visible child gets exactly the padded size: a width of 720 with 16 pixels of
		// padding on each side gives 688.
		int childWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
		int childHeight = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				child.measure(childWidth, childHeight);
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				// Every child is placed at the same padded corner; hiding the other pages keeps
				// them from overlapping.
				child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + child.getMeasuredWidth(),
						getPaddingTop() + child.getMeasuredHeight());
			}
		}
	}
}
