/*
 * Carries one stored address record: recipient name and phone, postcode, address text and a
 * default marker, plus bank name and account fields on the same object. All values are Strings and
 * none are validated.
 */
package app.bean;

/**
 * 收货地址
 */
public class AddressInfo {

	private String id;
	private String userId;
	private String type;
	private String userName;
	private String userTel;
	private String postCode;
	private String address;
	private String bankName;
	private String account;
	/**
	 * isDefault is a String, so callers compare it as text rather than as a boolean; this class
	 * gives its values no meaning.
	 */
	private String isDefault;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserTel() {
		return userTel;
	}

	public void setUserTel(String userTel) {
		this.userTel = userTel;
	}

	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}

}
