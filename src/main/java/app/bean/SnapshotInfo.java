/*
 * Flash-sale card built in code from an int image resource id, old and new price, and a
 * description; the fields stay public and mutable.
 */
package app.bean;

/**
 * 限时抢购条目
 */
public class SnapshotInfo {

	public int imageResId;
	public String oldPrice;
	public String price;
	public String description;

	public SnapshotInfo(int imageResId, String oldPrice, String price, String description) {
		this.imageResId = imageResId;
		this.oldPrice = oldPrice;
		this.price = price;
		this.description = description;
	}

}
