/*
 * Plain public-field record for a category node, linked to its parent by parentId.
 */
package app.bean;

/**
 * 商品分类
 */
public class CategoryItem {

	public String id;
	public String type;
	public String name;
	public String parentId;
	public String classList;
	public String classLayer;
	public String sortId;
	public String imgSrc;

}
