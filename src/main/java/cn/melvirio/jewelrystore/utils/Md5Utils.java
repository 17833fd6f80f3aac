/*
 * Hashes the input prefixed with "App_" using MD5 and returns the 16-byte digest as 32 lowercase
 * hex characters. bytesToHex builds the string by appending byteToHex for each byte.
 */
package cn.melvirio.jewelrystore.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

	private static String[] HEX_DIGITS = { "0", "1", "2", "3", "4", "5", "6",
			"7", "8", "9", "a", "b", "c", "d", "e", "f" };

	private static String byteToHex(byte b) {
		int n = b;
		// Java bytes are signed, so adding 256 maps -128..-1 onto 128..255. For example, -1
		// becomes 255, which gives d1 = 15 and d2 = 15, producing "ff".
		if (n < 0) {
			n += 256;

		}
		int d1 = n / 16;
		int d2 = n % 16;
		return HEX_DIGITS[d1] + HEX_DIGITS[d2];
	}

	/**
	 * md5加密字符串
	 * 
	 * @param strSrc
	 *            需要加密的字符串
	 * @return 返回加密后的字符串
	 */

	public static String md5(String strSrc) {

		String result = null;

		String strTemp;
		try {
			strTemp = "App_" + strSrc;
			result = new String(strTemp);
			// getBytes with no argument uses the platform's default charset, so non-ASCII input
			// hashes according to that encoding.
			byte[] b = strTemp.getBytes();
			MessageDigest digest = MessageDigest.getInstance("MD5");
			b = digest.digest(b);
			result = bytesToHex(b);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		return result;

	}

	/**
	 * 转换字节数组为16进制字串
	 * 
	 * @param b
	 *            字节数组
	 * @return 16进制字串
	 */
	public static String bytesToHex(byte[] b) {

		StringBuffer sb = new StringBuffer();

		for (int i = 0; i < b.length; i++) {

			sb.append(byteToHex(b[i]));
		}

		return sb.toString();

	}

}
