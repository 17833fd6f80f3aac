/*
 * Current time and a snap window's start and end, all Strings.
 */
package app.bean;

/**
 * 限时抢购时间
 */
public class TimeInfo {

	public String currentTime;
	public String snapBeginTime;
	public String snapEndTime;

}
