/*
 * Returns the MD5 digest of the bytes as text from the app's Md5Utils.bytesToHex, or null when the
 * runtime has no MD5 provider.
 */
package net.sourceforge.simcpux;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 不加盐的MD5，结果为小写十六进制
 */
public class Md5Utils {

	public static String md5(byte[] buffer) {
		try {
			return cn.melvirio.jewelrystore.utils.Md5Utils.bytesToHex(MessageDigest.getInstance("MD5").digest(buffer));
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return null;
		}
	}
}
