package app.bean;

/**
 * 收货地址
 */
public class AddressInfo {

	private String receiverName;
	private String phone;
	private String province;
	private String city;
	private String district;
	private String address;
	private String postcode;
	private String addressId;
	private String label;
	private String updateTime;

	public String getReceiverName() {
		return receiverName;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPostcode() {
		return postcode;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

}
