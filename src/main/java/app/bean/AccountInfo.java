/*
 * Holds one goods line of an order: goods and SKU ids, display fields such as title, prices and
 * image, the quantity, and the buyer's review fields. Every value, including prices, counts and
 * scores, is kept as a String, so callers must parse them; nothing here checks format or range.
 * Being Serializable lets an OrderDetail that holds a list of these be serialized too.
 */
package app.bean;

import java.io.Serializable;

/**
 * 订单商品
 */
public class AccountInfo implements Serializable {

	/**
	 * Fixed version id for Java serialization; changing it makes data written by an earlier build
	 * fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Several fields, this one included, have a setter but no getter in this class, so their
	 * values are stored and serialized but cannot be read back through it.
	 */
	private String orderId;
	private String goodsId;
	private String goodsSkuId;
	private String formatName;
	private String goodsTitle;
	/**
	 * Current and previous price are separate strings, so comparing them needs parsing first;
	 * string order differs from numeric order, e.g. "9.9" sorts after "10".
	 */
	private String goodsPrice;
	private String goodsOldPrice;
	private String goodsImgSrc;
	private String num;
	private String isComment;
	private String commentUserId;
	private String descScore;
	private String serviceScore;
	private String logisticsScore;
	private String contents;
	private String commentTime;
	private String id;
	private String isLock;
	private String orderStatus;

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public void setGoodsSkuId(String goodsSkuId) {
		this.goodsSkuId = goodsSkuId;
	}

	public String getFormatName() {
		return formatName;
	}

	public void setFormatName(String formatName) {
		this.formatName = formatName;
	}

	public String getGoodsTitle() {
		return goodsTitle;
	}

	public void setGoodsTitle(String goodsTitle) {
		this.goodsTitle = goodsTitle;
	}

	public String getGoodsPrice() {
		return goodsPrice;
	}

	public void setGoodsPrice(String goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	public String getGoodsOldPrice() {
		return goodsOldPrice;
	}

	public void setGoodsOldPrice(String goodsOldPrice) {
		this.goodsOldPrice = goodsOldPrice;
	}

	public String getGoodsImgSrc() {
		return goodsImgSrc;
	}

	public void setGoodsImgSrc(String goodsImgSrc) {
		this.goodsImgSrc = goodsImgSrc;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setIsComment(String isComment) {
		this.isComment = isComment;
	}

	public void setCommentUserId(String commentUserId) {
		this.commentUserId = commentUserId;
	}

	public void setDescScore(String descScore) {
		this.descScore = descScore;
	}

	public void setServiceScore(String serviceScore) {
		this.serviceScore = serviceScore;
	}

	public void setLogisticsScore(String logisticsScore) {
		this.logisticsScore = logisticsScore;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public void setCommentTime(String commentTime) {
		this.commentTime = commentTime;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsLock(String isLock) {
		this.isLock = isLock;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

}
