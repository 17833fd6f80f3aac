package cn.melvirio.jewelrystore.view;

import java.util.Comparator;

import app.bean.CouponInfo;

/**
 * 按首字母排序，"#"排在最后
 */
public class SortItemComparator implements Comparator<CouponInfo> {

	@Override
	public int compare(CouponInfo o1, CouponInfo o2) {
		if (o1.getAmount().equals(o2.getAmount())) {
			return 0;
		}
		if (o1.getAmount().equals("#")) {
			return 1;
		}
		if (o2.getAmount().equals("#")) {
			return -1;
		}
		return o1.getAmount().compareTo(o2.getAmount());
	}
}
