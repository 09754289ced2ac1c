/*
 * Calls the Alipay SDK pay interface with the prepared order string and posts the raw result to
 * the earnest-money activity's payHandler as message code 1.
 */
package com.bririlin.alipay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class CyjPayRunnable implements Runnable {

	final RechargeCYJActivity activity;
	private final String orderInfo;

	CyjPayRunnable(RechargeCYJActivity activity, String s) {
		this.activity = activity;
		this.orderInfo = s;
	}

	@Override
	public void run() {
		// 构造PayTask 对象
		PayTask alipay = new PayTask(activity);
		// 调用支付接口，获取支付结果
		String s = alipay.pay(orderInfo);
		Message msg = new Message();
		// Code 1 marks a pay result; the handler's case 1 casts obj to String.
		msg.what = 1;
		msg.obj = s;
		activity.payHandler.sendMessage(msg);
	}

}
