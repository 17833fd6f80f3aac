/*
 * Holds an id, nickname, avatar address and a sortLetter string. The id has a setter but no getter
 * here, and sortLetter is stored exactly as given; nothing is derived from nickName.
 */
package app.bean;

/**
 * 代理
 */
public class CouponInfo {

	private String id;
	private String nickName;
	private String avatarSrc;
	private String sortLetter;

	public void setId(String id) {
		this.id = id;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getAvatarSrc() {
		return avatarSrc;
	}

	public void setAvatarSrc(String avatarSrc) {
		this.avatarSrc = avatarSrc;
	}

	public String getSortLetter() {
		return sortLetter;
	}

	public void setSortLetter(String sortLetter) {
		this.sortLetter = sortLetter;
	}

}
