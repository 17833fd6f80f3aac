/*
 * Base64-encodes raw bytes with DEFAULT flags, so the output contains line breaks.
 */
package cn.melvirio.jewelrystore.utils;

import android.util.Base64;

/**
 * 图片编码
 * 
 */
public class ImageEncodeUtils {

	private ImageEncodeUtils() {
	}

	public static String encodeToBase64(byte[] bytes) {
		return Base64.encodeToString(bytes, Base64.DEFAULT);
	}

}
