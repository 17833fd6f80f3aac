package cn.sharesdk.wechat.moments;

/** Stand-in for the ShareSDK WechatMoments platform: only its name, which ShareSDK.getPlatform takes. */
public class WechatMoments {

	public static final String NAME = "WechatMoments";
}
