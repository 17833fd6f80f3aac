package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's PayTask (not served by any registry). It reaches no payment service
 * and answers unpaid: resultStatus 6001 (cancelled by the user), and no Alipay account on the device.
 * Only a test's own call to setAnswerPaid(true) makes it answer paid (resultStatus 9000).
 */
public class PayTask {

	private static boolean answerPaid;

	public PayTask(Activity activity) {
	}

	public static void setAnswerPaid(boolean paid) {
		answerPaid = paid;
	}

	public String pay(String orderInfo) {
		return answerPaid ? "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}"
				: "resultStatus={6001};memo={用户取消};result={}";
	}

	public boolean checkAccountIfExist() {
		return false;
	}

	/**
	 * A fixed text here, where Alipay's real SDK reports its version.
	 */
	public String getVersion() {
		return "stand-in";
	}
}
