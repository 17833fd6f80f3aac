/*
 * Extracts the resultStatus value from a raw payment result string; call parseResult before
 * getResultStatus, which stays null until then.
 */
package alipay;

import android.text.TextUtils;

/**
 * 解析支付宝返回的结果串：resultStatus={..};result={..};memo={..}
 */
public class PayResult {

	private String rawResult;
	private String resultStatus;

	public PayResult(String rawResult) {
		this.rawResult = rawResult;
	}

	public void parseResult() {
		if (TextUtils.isEmpty(rawResult)) {
			return;
		}
		// The lookahead splits only at a semicolon followed by a word and "={", so semicolons
		// inside a braced value are kept.
		for (String resultParam : rawResult.split(";(?=\\w+=\\{)")) {
			if (resultParam.startsWith("resultStatus={")) {
				resultStatus = resultParam.substring("resultStatus={".length(), resultParam.lastIndexOf("}"));
			}
		}
	}

	public String getResultStatus() {
		return resultStatus;
	}
}
