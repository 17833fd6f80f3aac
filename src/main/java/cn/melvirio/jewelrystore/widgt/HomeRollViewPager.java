/*
 * ViewPager that can advance every three seconds, wrapping from the last page to the first, while
 * a row of dots follows the selected page. Callers supply pages with setImageUrls or setMyAdapter,
 * build the dots with setupPoints, then call startRolling and stopRolling. The rolling flag and
 * the posted rollTask together decide whether the loop continues. A dot is lit only when its index
 * equals the page, so pages beyond the dot count light none.
 */
package cn.melvirio.jewelrystore.widgt;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.utils.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动轮播的图片分页，下方圆点指示当前页
 */
public class HomeRollViewPager extends ViewPager {

	private static final long ROLL_DELAY = 3000;

	/**
	 * Public, and checked on each run of rollTask. Clearing it directly ends the loop at the next
	 * tick; stopRolling also removes the pending post.
	 */
	public boolean rolling;
	private List<ImageView> pointViews = new ArrayList<ImageView>();

	private final Runnable rollTask = new Runnable() {
		@Override
		public void run() {
			PagerAdapter adapter = getAdapter();
			// With 4 pages, item 3 moves to (3+1)%4 = 0. A missing or empty adapter skips the
			// move, but the loop keeps posting while rolling is true.
			if (rolling && adapter != null && adapter.getCount() > 0) {
				setCurrentItem((getCurrentItem() + 1) % adapter.getCount());
			}
			if (rolling) {
				// The task reposts itself, so a single start keeps ticking until rolling is false.
				postDelayed(this, ROLL_DELAY);
			}
		}
	};

	public HomeRollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		// This replaces any page-change listener set on the pager. A caller's own
		// setOnPageChangeListener would remove the dot updates.
		setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selectPoint(position);
			}
		});
	}

	public void setMyAdapter(PagerAdapter adapter) {
		setAdapter(adapter);
		// Lights the dot for the current item at once, rather than waiting for a page-selected
		// event.
		selectPoint(getCurrentItem());
	}

	/**
	 * 显示一组网络图片
	 */
	public void setImageUrls(final List urls) {
		// urls is a raw List. Each element is cast to String only when its page is built, so a
		// non-String element fails at that point.
		setMyAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return urls.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView imageView = new ImageView(getContext());
				// FIT_XY stretches each image to fill the page and ignores its aspect ratio.
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				ImageLoaderHelper.loadImage(imageView, (String) urls.get(position));
				// The ImageView itself is the key that isViewFromObject compares and that
				// destroyItem removes.
				container.addView(imageView);
				return imageView;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
	}

	/**
	 * 在points中放count个圆点
	 */
	public void setupPoints(int count, LinearLayout points) {
		// Old dots are cleared first, so calling this again replaces the dots instead of adding to
		// them.
		points.removeAllViews();
		pointViews.clear();
		for (int i = 0; i < count; i++) {
			ImageView point = new ImageView(getContext());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// These margins are in pixels, not dp.
			params.leftMargin = 5;
			params.rightMargin = 5;
			points.addView(point, params);
			pointViews.add(point);
		}
		selectPoint(getCurrentItem());
	}

	private void selectPoint(int position) {
		for (int i = 0; i < pointViews.size(); i++) {
			pointViews.get(i).setImageResource(i == position ? R.drawable.blue_point : R.drawable.light_blue_point);
		}
	}

	public void startRolling() {
		rolling = true;
		// Removing first leaves only one pending task when startRolling is called repeatedly, so
		// the ticks do not speed up.
		removeCallbacks(rollTask);
		postDelayed(rollTask, ROLL_DELAY);
	}

	public void stopRolling() {
		rolling = false;
		removeCallbacks(rollTask);
	}
}
