// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (no registry serves that SDK). No payment
// can be made here: pay answers "not paid" (resultStatus 6001) in Alipay's result format, and no
// Alipay account exists on the device. Only a test may turn on paying, through setPaidForTests.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	private static volatile boolean paidForTests;

	public PayTask(Activity activity) {
	}

	/** For tests only: makes every later payment succeed (9000) and an account exist. */
	public static void setPaidForTests(boolean paid) {
		paidForTests = paid;
	}

	/**
	 * This returns at once, unlike the Alipay SDK, whose pay blocks while its payment screen runs.
	 */
	public String pay(String orderInfo) {
		if (paidForTests) {
			return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
		}
		return "resultStatus={6001};memo={操作已经取消。};result={}";
	}

	public boolean checkAccountIfExist() {
		return paidForTests;
	}
}
