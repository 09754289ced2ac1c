/*
 * Asks the Alipay SDK whether an account exists and posts the Boolean answer to the activity's
 * payHandler as message code 2.
 */
package com.bririlin.alipay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * 检查支付宝账户是否存在
 */
class CheckAccountRunnable implements Runnable {

	final RechargeActivity activity;

	CheckAccountRunnable(RechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		PayTask payTask = new PayTask(activity);
		boolean isExist = payTask.checkAccountIfExist();
		Message msg = new Message();
		// Code 2 is the one the result handlers in this package treat as an account-check result
		// and show in a toast.
		msg.what = 2;
		msg.obj = isExist;
		activity.payHandler.sendMessage(msg);
	}
}
