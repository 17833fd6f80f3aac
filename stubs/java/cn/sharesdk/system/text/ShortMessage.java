package cn.sharesdk.system.text;

/** Stand-in for the ShareSDK ShortMessage platform: only its name, which ShareSDK.getPlatform takes. */
public class ShortMessage {

	public static final String NAME = "ShortMessage";
}
