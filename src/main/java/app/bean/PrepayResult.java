package app.bean;

/**
 * 首页广告
 */
public class PrepayResult {

	public String returnCode;
	public String returnMsg;
	public String resultCode;
	public String prepayId;

}
