/*
 * Calls the Alipay SDK pay interface with the order string passed in and posts the raw result to
 * the recharge activity's payHandler as message code 1.
 */
package com.bririlin.alipay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class PayRunnable implements Runnable {

	final RechargeActivity activity;
	private final String orderInfo;

	PayRunnable(RechargeActivity activity, String s) {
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
		msg.what = 1;
		msg.obj = s;
		activity.payHandler.sendMessage(msg);
	}

}
