package cn.melvirio.jewelrystore.activity;

import android.widget.AbsListView;

class ExpensesScrollListener implements AbsListView.OnScrollListener {

	final ExpensesDetailActivity activity;
	ExpensesScrollListener(ExpensesDetailActivity expensesdetailactivity) {
		activity = expensesdetailactivity;
	}

	@Override
	public void onScroll(AbsListView abslistview, int i, int j, int k) {
	}

	@Override
	public void onScrollStateChanged(AbsListView abslistview, int i) {
		if (i == SCROLL_STATE_IDLE
				&& abslistview.getLastVisiblePosition() == abslistview
						.getCount() - 1) {
			activity.page++;
			activity.loadMore();
		}
	}
}
