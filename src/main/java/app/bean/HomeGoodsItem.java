/*
 * Compact goods card: id, name, current and old price, image, discount and score, all Strings.
 */
package app.bean;

/**
 * 首页热卖商品
 */
public class HomeGoodsItem {

	public String id;
	public String name;
	public String price;
	public String oldPrice;
	public String imgSrc;
	public String discount;
	public String compositeScore;

}
