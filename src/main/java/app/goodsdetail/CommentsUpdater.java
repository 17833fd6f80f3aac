/*
 * Runs on the main thread after a successful load. It hands the comment list to the adapter and
 * shows the list's size in the count label.
 */
package app.goodsdetail;

class CommentsUpdater implements Runnable {
	final CommentLoadTask task;

	CommentsUpdater(CommentLoadTask commentLoadTask) {
		task = commentLoadTask;
	}

	@Override
	public void run() {
		task.page.adapter.setItems(task.page.comments);
		task.page.adapter.notifyDataSetChanged();
		task.page.countView.setText("全部评论（" + task.page.comments.size() + "）");
	}
}
