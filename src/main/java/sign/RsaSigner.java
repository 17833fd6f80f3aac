/*
 * Signs UTF-8 text with SHA1withRSA, using an RSA private key given as Base64 PKCS#8, and returns
 * the signature in Base64. Any failure, such as a malformed key, is printed and becomes an empty
 * string, so callers have to check for it.
 */
package sign;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 用PKCS8私钥做SHA1withRSA签名，结果为Base64
 */
public class RsaSigner {

	private static final String ALGORITHM = "RSA";
	private static final String SIGN_ALGORITHMS = "SHA1WithRSA";
	private static final String DEFAULT_CHARSET = "UTF-8";

	/**
	 * 签名失败（如私钥无效）时返回空串
	 */
	public static String sign(String content, String privateKey) {
		try {
			PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
			PrivateKey priKey = KeyFactory.getInstance(ALGORITHM).generatePrivate(keySpec);
			Signature signature = Signature.getInstance(SIGN_ALGORITHMS);
			signature.initSign(priKey);
			signature.update(content.getBytes(DEFAULT_CHARSET));
			// NO_WRAP leaves out line breaks, so the signature stays on a single line.
			return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
}
