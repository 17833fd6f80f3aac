/*
 * One cart line: public display fields (ids, image, name, format, prices and count text) with
 * accessors, plus private selected and enabled flags and size and colour strings. The public
 * fields are also wrapped by getters and setters, so both paths change the same value.
 */
package app.bean;

/**
 * 购物车商品
 */
public class ShoppingCartItem {

	public String id;
	public String goodsId;
	public String imgSrc;
	public String name;
	public String formatName;
	public String newPrice;
	public String oldPrice;
	public String displayCount;
	/**
	 * selected starts false and is read through getSelected, not isSelected; enabled, sizeName and
	 * colour can be set but not read back here.
	 */
	private boolean selected;
	private boolean enabled;
	private String sizeName;
	private String colour;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getImgSrc() {
		return imgSrc;
	}

	public void setImgSrc(String imgSrc) {
		this.imgSrc = imgSrc;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFormatName() {
		return formatName;
	}

	public void setFormatName(String formatName) {
		this.formatName = formatName;
	}

	public String getNewPrice() {
		return newPrice;
	}

	public void setNewPrice(String newPrice) {
		this.newPrice = newPrice;
	}

	public String getOldPrice() {
		return oldPrice;
	}

	public void setOldPrice(String oldPrice) {
		this.oldPrice = oldPrice;
	}

	public String getDisplayCount() {
		return displayCount;
	}

	public void setDisplayCount(String displayCount) {
		this.displayCount = displayCount;
	}

	public boolean getSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setSizeName(String sizeName) {
		this.sizeName = sizeName;
	}

	public void setColour(String colour) {
		this.colour = colour;
	}

}
