/*
 * One money record: type, amount, remark, status and time, plus yearMonth and displayDate strings.
 */
package app.bean;

/**
 * 收支记录
 */
public class CouponItem {

	public String type;
	public String amount;
	public String remark;
	public String status;
	public String applyTime;
	public String yearMonth;
	public String displayDate;

}
