/*
 * GoodsInfo plus list-row extras: row number, goods id, date and a swiped flag.
 */
package app.bean;

/**
 * 商品列表条目（收藏、足迹、商品列表）
 */
public class CollectionGoods extends GoodsInfo {

	public String seqRowNum;
	public String goodsId;
	public String date;
	public boolean swiped;

}
