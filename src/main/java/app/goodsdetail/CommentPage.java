/*
 * Comment tab of the goods detail screen. createView wires up the list, the adapter and the scroll
 * listener, and loadData starts the first-page fetch. The paging state (pageIndex, pageSize,
 * goodsId) and the fetched comments live here, and CommentLoadTask, CommentScrollListener and the
 * updaters read and write them.
 */
package app.goodsdetail;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.utils.ThreadUtils;

import app.shop.CommentList;

import java.util.List;

public class CommentPage extends BasePage {
	CommentList commentData;

	ListView listView;
	TextView countView;
	TextView emptyView;

	CommentAdapter adapter;
	List comments;
	String pageSize = "20";
	String goodsId;
	/**
	 * Starts at 1. CommentScrollListener increments it before each next-page request.
	 */
	int pageIndex = 1;

	public CommentPage(Context context, String goodsId) {
		super(context, R.layout.item_detail_critical);
		this.goodsId = goodsId;
	}

	final void loadPage(int mode) {
		ThreadUtils.startThread(new CommentLoadTask(this, mode));
	}

	@Override
	public View createView() {
		listView = (ListView) rootView.findViewById(R.id.lv_critical_list);
		countView = (TextView) rootView.findViewById(R.id.tv_critical_count);
		emptyView = (TextView) rootView.findViewById(R.id.tv_no_critical);

		adapter = new CommentAdapter(this, context, comments);
		listView.setAdapter(adapter);

		listView.setOnScrollListener(new CommentScrollListener(this));

		return rootView;

	}

	@Override
	public void loadData() {
		loadPage(0);
	}
}
