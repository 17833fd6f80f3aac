/*
 * Loads the next comment page when scrolling stops with the list's last item visible.
 */
package app.goodsdetail;

import android.widget.AbsListView;

class CommentScrollListener implements AbsListView.OnScrollListener {
	final CommentPage page;

	CommentScrollListener(CommentPage commentPage) {
		page = commentPage;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			// With 20 items, getCount is 20 and the last index is 19. Reaching it bumps pageIndex
			// and requests mode 1, which appends.
			if (view.getLastVisiblePosition() == view.getCount() - 1) {// 滑动到了最后一项
				page.pageIndex++;
				page.loadPage(1);
			}
		}
	}
}
