/*
 * Carries one order as a flat set of Strings: numbers, amounts, contact and address, payment and
 * delivery times, express details and a reminder flag, plus the list of goods lines. No field is
 * validated or derived from another. Serializing an instance also serializes goodsList, so the
 * List object set there and every AccountInfo in it must be Serializable, or writing throws
 * NotSerializableException.
 */
package app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单
 */
public class OrderDetail implements Serializable {

	/**
	 * Fixed serialization version id; changing it makes instances written by an earlier build fail
	 * to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String orderNo;
	/**
	 * orderAmount, payAmount and the fee fields are separate strings; nothing here computes one
	 * from another or keeps them consistent.
	 */
	private String orderAmount;
	private String orderIntegral;
	private String goodsNum;
	private String telephone;
	private String mobile;
	private String area;
	private String address;
	private String message;
	private String remark;
	/**
	 * status is an opaque String; this class gives its values no meaning and performs no checks.
	 */
	private String status;
	private String addTime;
	private String acceptName;
	private String tradeNo;
	private String paymentId;
	private String paymentFee;
	private String paymentTime;
	/**
	 * All time fields are plain Strings, so ordering them needs parsing; lexical order matches
	 * time order only if every value uses one zero-padded format.
	 */
	private String confirmTime;
	private String expressStatus;
	private String deliverTime;
	private String expressName;
	private String expressId;
	private String expressCode;
	private String expressFee;
	private String payAmount;
	private String remindFlag;
	/**
	 * The setter stores the caller's list reference as is, and the getter returns that same
	 * object, so changes made through either side are shared.
	 */
	private List<AccountInfo> goodsList;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(String orderAmount) {
		this.orderAmount = orderAmount;
	}

	/**
	 * Write-only here, like mobile, area, message, remark, tradeNo, paymentId, paymentFee and
	 * expressStatus: these are stored and serialized but have no getter in this class.
	 */
	public void setOrderIntegral(String orderIntegral) {
		this.orderIntegral = orderIntegral;
	}

	public String getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(String goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public String getAcceptName() {
		return acceptName;
	}

	public void setAcceptName(String acceptName) {
		this.acceptName = acceptName;
	}

	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}

	public void setPaymentId(String paymentId) {
		this.paymentId = paymentId;
	}

	public void setPaymentFee(String paymentFee) {
		this.paymentFee = paymentFee;
	}

	public String getPaymentTime() {
		return paymentTime;
	}

	public void setPaymentTime(String paymentTime) {
		this.paymentTime = paymentTime;
	}

	public String getConfirmTime() {
		return confirmTime;
	}

	public void setConfirmTime(String confirmTime) {
		this.confirmTime = confirmTime;
	}

	public void setExpressStatus(String expressStatus) {
		this.expressStatus = expressStatus;
	}

	public String getDeliverTime() {
		return deliverTime;
	}

	public void setDeliverTime(String deliverTime) {
		this.deliverTime = deliverTime;
	}

	public String getExpressName() {
		return expressName;
	}

	public void setExpressName(String expressName) {
		this.expressName = expressName;
	}

	public String getExpressId() {
		return expressId;
	}

	public void setExpressId(String expressId) {
		this.expressId = expressId;
	}

	public String getExpressCode() {
		return expressCode;
	}

	public void setExpressCode(String expressCode) {
		this.expressCode = expressCode;
	}

	public String getExpressFee() {
		return expressFee;
	}

	public void setExpressFee(String expressFee) {
		this.expressFee = expressFee;
	}

	public String getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(String payAmount) {
		this.payAmount = payAmount;
	}

	public String getRemindFlag() {
		return remindFlag;
	}

	public void setRemindFlag(String remindFlag) {
		this.remindFlag = remindFlag;
	}

	public List<AccountInfo> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<AccountInfo> goodsList) {
		this.goodsList = goodsList;
	}

}
