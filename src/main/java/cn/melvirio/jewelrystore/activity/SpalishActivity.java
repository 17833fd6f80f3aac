/*
 * Shows four full-screen images in a swipeable pager, built in code, that is the whole content
 * view. Each page gets a SpalishItemClickListener holding its position. goToPage turns a tap on
 * pages 0 to 2 into a move to the next page, while a tap on the last page closes this screen and
 * opens MainActivity.
 */
package cn.melvirio.jewelrystore.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.melvirio.jewelrystore.MainActivity;
import cn.melvirio.jewelrystore.R;

public class SpalishActivity extends BaseActivity {

	private ViewPager viewPager;
	class ImagePagerAdapter extends PagerAdapter
	{
		final SpalishActivity activity = SpalishActivity.this;

		@Override
		public int getCount() {
			// Fixed at four, matching cases 0 to 3 in instantiateItem and the last-page check in
			// goToPage.
			return 4;
		}
		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// instantiateItem returns the view itself as the page key, so an identity comparison
			// is enough.
			return arg0==arg1;
		}
		//移除页面
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(((View)object));			
		}
		
		
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView view=new ImageView(SpalishActivity.this);
			// FIT_XY stretches each image to fill the page whatever its aspect ratio.
			view.setScaleType(ImageView.ScaleType.FIT_XY);
			switch (position) {
			case 0:
				view.setImageResource(R.drawable.spalish_1);
				break;

			case 1:
				view.setImageResource(R.drawable.spalish_2);
				break;
			case 2:
				view.setImageResource(R.drawable.spalish_3);
				break;
				
			case 3:
				view.setImageResource(R.drawable.spalish_4);
				break;
			}
			container.addView(view);
			view.setOnClickListener(new SpalishItemClickListener(this, position));
			return view;
		}
		
	}
	
	
	@Override
	public void initViews() {
		viewPager=new ViewPager(this);
		ImagePagerAdapter adapter=new ImagePagerAdapter();
		viewPager.setAdapter(adapter);
		setContentView(viewPager);
	}
	@Override
	public void initData() {
		
	}
	@Override
	public void onClick(View v) {
	}
	
	/**
	 * 处理点击页面后的事件
	 * @param itemIndex 被点击页面的位置
	 * 
	 */
	protected void goToPage(int itemIndex) {
		// For example, a tap on page 1 calls setCurrentItem(2). Positions above 3 match neither
		// branch and are ignored.
		if (itemIndex<=2) {
			viewPager.setCurrentItem(itemIndex+1);
		}else if (itemIndex==3) {
			finish();
			openActivity(MainActivity.class);
		}
		
	}
}
