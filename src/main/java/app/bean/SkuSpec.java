/*
 * One variant record: an id plus colour and size names.
 */
package app.bean;

/**
 * 商品规格
 */
public class SkuSpec {

	public String id;
	public String colorName;
	public String sizeName;

}
