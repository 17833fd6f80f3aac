/*
 * One review entry: text, chosen format, reviewer name and avatar, time and an integer score.
 */
package app.bean;

/**
 * 商品评论
 */
public class CommentItem {

	public String id;
	public String contents;
	public String formatName;
	public String nickName;
	public String commentTime;
	public String avatarSrc;
	public int score;

}
