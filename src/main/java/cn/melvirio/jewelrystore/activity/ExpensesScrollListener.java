/*
 * Drives paging for the wallet log: when scrolling stops with the last row visible, it advances
 * the activity's page and asks it to load more.
 */
package cn.melvirio.jewelrystore.activity;

import android.widget.AbsListView;

class ExpensesScrollListener implements AbsListView.OnScrollListener {

	final ExpensesDetailActivity activity;
	ExpensesScrollListener(ExpensesDetailActivity expensesdetailactivity) {
		activity = expensesdetailactivity;
	}

	@Override
	public void onScroll(AbsListView abslistview, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView abslistview, int scrollState) {
		// Checked only when scrolling settles, so one fling to the bottom advances page once.
		if (scrollState == SCROLL_STATE_IDLE
				&& abslistview.getLastVisiblePosition() == abslistview
						.getCount() - 1) {
			// The page number is raised before loadMore so the request reads the new value.
			activity.page++;
			activity.loadMore();
		}
	}
}
