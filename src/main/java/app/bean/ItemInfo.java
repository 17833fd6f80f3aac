/*
 * Price and stock for one variant, both kept as Strings.
 */
package app.bean;

/**
 * 商品规格的价格和库存
 */
public class ItemInfo {

	public String price;
	public String stock;

}
