/*
 * Binds comment entries to list rows for CommentPage through the TaggedViewAdapter create, init
 * and bind cycle, with one RatingHolder per row. Rows are inflated with the page's context. The
 * holder caches the row's views and its star layout, and bindItem refills them for each position.
 */
package app.goodsdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.adapter.TaggedViewAdapter;
import cn.melvirio.jewelrystore.utils.ImageLoaderHelper;
import cn.melvirio.jewelrystore.widgt.CircularImage;

import app.bean.CommentItem;

import android.content.Context;

import java.util.List;

class CommentAdapter extends TaggedViewAdapter {

	final CommentPage page;

	CommentAdapter(CommentPage commentPage, Context context, List list) {
		super(context, list);
		page = commentPage;
	}

	@Override
	public View createItemView() {
		return View.inflate(page.context, R.layout.listitem_detail_critical,
				null);
	}

	@Override
	public void bindItem(RatingHolder holder, int position) {
		// Items are cast to CommentItem, so the list handed in must hold only that type.
		CommentItem item = (CommentItem) getItems().get(position);
		holder.icon.setTag(position);
		// Resetting to the default avatar first means a reused row shows the placeholder, not the
		// earlier comment's picture, until loadImage replaces it.
		holder.icon.setImageResource(R.drawable.default_avatar);
		ImageLoaderHelper.loadImage(holder.icon, item.avatarSrc);
		holder.setRating(item.score);
		holder.textTop.setText(item.nickName);
		holder.descView.setText(item.contents);
		// The bottom text joins the format name and the comment time with two spaces between them.
		holder.textBottom.setText(item.formatName + "  " + item.commentTime);
	}

	@Override
	public void initHolder(RatingHolder holder, View convertView) {
		holder.textTop = (TextView) convertView.findViewById(R.id.tv_nick_name);
		holder.descView = (TextView) convertView
				.findViewById(R.id.tv_critical_desc);
		holder.textBottom = (TextView) convertView.findViewById(R.id.tv_date);
		holder.icon = (CircularImage) convertView.findViewById(R.id.face_icon);
		holder.starsLayout = (LinearLayout) convertView
				.findViewById(R.id.ll_stars);
		holder.addStarsToLayout();
	}

	@Override
	public RatingHolder createHolder() {
		return new RatingHolder(true);
	}

}
