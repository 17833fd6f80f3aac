/*
 * Holds an id, title, image address and link address as public Strings.
 */
package app.bean;

/**
 * 首页广告
 */
public class PrepayResult {

	public String id;
	public String title;
	public String imgSrc;
	public String linkUrl;

}
