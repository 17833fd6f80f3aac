/*
 * Base goods record that list and detail types extend; every field, including prices, scores and
 * flags such as isSnap, is a public String.
 */
package app.bean;

/**
 * 商品信息
 */
public class GoodsInfo {

	public String id;
	public String cpyId;
	public String categoryId;
	public String name;
	public String price;
	public String oldPrice;
	public String imgSrc;
	public String contents;
	public String compositeScore;
	public String discount;
	public String isSnap;
	public String isRecommend;
	public String isSell;
	public String model;
	public String salesNum;
	public String sortId;
	public String addTime;

}
