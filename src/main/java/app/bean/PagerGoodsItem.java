/*
 * Extends HomeGoodsItem with one int status, which is 0 until it is set.
 */
package app.bean;

/**
 * 首页限时抢购商品
 */
public class PagerGoodsItem extends HomeGoodsItem {

	public int status;

}
