/*
 * Background job that fetches one page of a product's comments and hands the result to
 * CommentPage. Mode 0 loads the first page and replaces page.comments. Any other mode appends the
 * page to the existing list. On success it posts CommentsUpdater to the main thread. A non-200
 * code on the first page posts EmptyCommentsUpdater, and on a later page it only shows a toast.
 */
package app.goodsdetail;

import cn.melvirio.jewelrystore.utils.HttpUtils2;
import cn.melvirio.jewelrystore.utils.ThreadUtils;
import cn.melvirio.jewelrystore.utils.ToastUtils;

import app.shop.CommentList;

import org.json.JSONException;
import org.json.JSONObject;

class CommentLoadTask implements Runnable {
	final CommentPage page;
	private final int mode;

	CommentLoadTask(CommentPage commentPage, int mode) {
		page = commentPage;
		this.mode = mode;
	}

	@Override
	public void run() {
		String urlString = "http://www.appserver.example/appservice.asmx/GoodsCommentList?id=%s&pageSize=%s&pageIndex=%s";
		// pageIndex is turned into a string to fill the third %s. goodsId and pageSize are already
		// strings.
		urlString = String.format(urlString, page.goodsId, page.pageSize,
				page.pageIndex + "");
		String dataString = HttpUtils2.get(page.context, urlString);
		if (dataString == null) {
			ToastUtils.showToast(page.context, "联网失败");
		} else {
			try {
				JSONObject json = new JSONObject(dataString);
				int code = json.getInt("code");
				if (code != 200) {
					if (mode == 0)// 加载第一页
					{
						ToastUtils.showToast(page.context, "该商品暂无评论");
						ThreadUtils.postToMainThread(new EmptyCommentsUpdater(
								this));
					} else// 加载下一页
					{
						ToastUtils.showToast(page.context, "已加载全部评论");
					}
				} else {
					// commentData is created on the first success and reused after that, with
					// setData swapping in each new response.
					if (page.commentData == null) {
						page.commentData = new CommentList(new JSONObject(
								dataString));
					} else {
						page.commentData.setData(new JSONObject(dataString));
					}
					if (mode == 0) {
						page.comments = page.commentData.parseComments();
					} else {
						page.comments.addAll(page.commentData.parseComments());
					}
					ThreadUtils.postToMainThread(new CommentsUpdater(this));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
