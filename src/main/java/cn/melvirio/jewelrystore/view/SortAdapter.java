/*
 * List adapter over CouponInfo items that shows each item's avatar and nickname. A letter header
 * appears only on the first row of each run of equal sort letters, so the list should arrive
 * grouped, as SortItemComparator orders it. getPositionForSection returns a letter's first row so
 * that a caller can jump to it.
 */
package cn.melvirio.jewelrystore.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.bean.CouponInfo;
import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.utils.ImageLoaderHelper;

/**
 * 按首字母分组的列表，组内第一条显示字母
 */
public class SortAdapter extends BaseAdapter {

	/**
	 * The caller's list is held by reference; changes to it appear after notifyDataSetChanged.
	 */
	private List<CouponInfo> list;
	private Context context;

	public SortAdapter(Context context, List<CouponInfo> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// The row is inflated with a null parent, so the root's layout params from the XML are
			// not applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_sort_listview, null);
			holder = new ViewHolder();
			holder.letterText = (TextView) convertView.findViewById(R.id.catalog);
			holder.image = (ImageView) convertView.findViewById(R.id.round_image);
			holder.titleText = (TextView) convertView.findViewById(R.id.title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CouponInfo info = list.get(position);
		// With letters A, A, B, the rows show the headers A, none, B. Equal letters that are not
		// adjacent would each show a header.
		if (position == 0 || !info.getSortLetter().equals(list.get(position - 1).getSortLetter())) {
			holder.letterText.setVisibility(View.VISIBLE);
			holder.letterText.setText(info.getSortLetter());
		} else {
			// GONE rather than INVISIBLE, so a recycled row that had a header does not keep its
			// space.
			holder.letterText.setVisibility(View.GONE);
		}
		ImageLoaderHelper.loadImage(holder.image, info.getAvatarSrc());
		holder.titleText.setText(info.getNickName());
		return convertView;
	}

	/**
	 * 首字母为section的第一条的位置，没有时返回-1
	 */
	public int getPositionForSection(int section) {
		// Linear scan that returns the first match. section is compared as a char code: 'B' (66)
		// matches a row whose letter upper-cases to B, and '#' (35) matches "#" rows.
		for (int i = 0; i < getCount(); i++) {
			// charAt(0) requires a non-empty sort letter on every row that is scanned.
			if (list.get(i).getSortLetter().toUpperCase().charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}

	static class ViewHolder {
		TextView letterText;
		ImageView image;
		TextView titleText;
	}
}
