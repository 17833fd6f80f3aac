package app.bean;

import java.io.Serializable;

/**
 * 订单商品
 */
public class AccountInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String nick;
	private String mobile;
	private String email;
	private String avatar;
	private String gender;
	private String birthday;
	private String address;
	private String city;
	private String province;
	private String zip;
	private String level;
	private String score;
	private String token;
	private String createTime;
	private String updateTime;
	private String status;
	private String name;
	private String extra;
	private String remark;

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

}
