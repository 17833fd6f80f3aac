/*
 * Receiver contact and address, plus shop name, phone and address, as Strings.
 */
package app.bean;

/**
 * 收货地址、店铺信息
 */
public class ProductSummary {

	public String receiverName;
	public String phone;
	public String address;
	public String shopName;
	public String shopTel;
	public String shopAddress;

}
