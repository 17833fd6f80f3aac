/*
 * Encrypts text with AES under a built-in key and returns Base64, and separately encodes UTF-8
 * text as URL-safe Base64.
 */
package cn.melvirio.jewelrystore.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密：密码、金额等参数
 * 
 */
public class EncryptUtils {

	private static final String KEY = "MelvirioJewelry1";
	private static final String CHARSET = "UTF-8";

	private EncryptUtils() {
	}

	/**
	 * AES 加密，结果为 Base64（带换行）
	 */
	public static String encrypt(String text) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			// The key string's UTF-8 bytes are the AES key, so there must be 16, 24 or 32 of them,
			// or init throws, which is rethrown as RuntimeException.
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(CHARSET), "AES"));
			// DEFAULT Base64 inserts line breaks and ends with a newline, so trim it before
			// comparing.
			return Base64.encodeToString(cipher.doFinal(text.getBytes(CHARSET)), Base64.DEFAULT);
		} catch (GeneralSecurityException e) {
			throw new RuntimeException(e);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * 编码为可放入 URL 的 Base64
	 */
	public static String encode(String text) {
		try {
			// NO_WRAP drops line breaks; URL_SAFE swaps + and / for - and _, but keeps = padding.
			return Base64.encodeToString(text.getBytes(CHARSET), Base64.URL_SAFE | Base64.NO_WRAP);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

}
