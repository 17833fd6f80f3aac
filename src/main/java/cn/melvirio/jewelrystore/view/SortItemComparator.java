/*
 * Orders items by sort letter with "#" after every other letter, so C, #, A becomes A, C, #. Equal
 * letters compare as 0, so a stable sort such as Collections.sort keeps their input order.
 */
package cn.melvirio.jewelrystore.view;

import java.util.Comparator;

import app.bean.CouponInfo;

/**
 * 按首字母排序，"#"排在最后
 */
public class SortItemComparator implements Comparator<CouponInfo> {

	@Override
	public int compare(CouponInfo o1, CouponInfo o2) {
		if (o1.getSortLetter().equals(o2.getSortLetter())) {
			return 0;
		}
		if (o1.getSortLetter().equals("#")) {
			return 1;
		}
		if (o2.getSortLetter().equals("#")) {
			return -1;
		}
		return o1.getSortLetter().compareTo(o2.getSortLetter());
	}
}
