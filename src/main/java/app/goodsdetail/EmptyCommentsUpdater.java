/*
 * Main-thread step for a first page with no comments. It hides the list, shows the empty message
 * and sets the count to zero.
 */
package app.goodsdetail;

import android.view.View;

class EmptyCommentsUpdater implements Runnable {
	final CommentLoadTask task;

	EmptyCommentsUpdater(CommentLoadTask commentLoadTask) {
		task = commentLoadTask;
	}

	@Override
	public void run() {
		task.page.listView.setVisibility(View.GONE);
		task.page.emptyView.setVisibility(View.VISIBLE);
		task.page.countView.setText("全部评论（0）");
	}
}
