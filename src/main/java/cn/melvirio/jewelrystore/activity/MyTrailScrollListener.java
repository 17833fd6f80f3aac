/*
 * Loads the next page of the trail list when scrolling stops with the last row visible, by
 * advancing the activity's pageIndex and calling loadTrails.
 */
package cn.melvirio.jewelrystore.activity;

import android.widget.AbsListView;

class MyTrailScrollListener implements AbsListView.OnScrollListener {

	final MyTrailActivity activity;

	MyTrailScrollListener(MyTrailActivity trailactivity) {
		activity = trailactivity;
	}

	@Override
	public void onScroll(AbsListView abslistview, int i, int j, int k) {
	}

	@Override
	public void onScrollStateChanged(AbsListView abslistview, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE
				&& abslistview.getLastVisiblePosition() == abslistview
						.getCount() - 1) {
			// Incremented before loadTrails so that call reads the new page index.
			activity.pageIndex++;
			activity.loadTrails();
		}
	}
}
