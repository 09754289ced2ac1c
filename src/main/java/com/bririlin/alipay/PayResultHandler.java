/*
 * Runs on the handler's thread and turns messages from the recharge payment tasks into toasts.
 * Code 1 carries the Alipay SDK's raw pay result, parsed by PayResult into a status: "9000" means
 * success, "8000" means pending, and anything else means failure. Code 2 carries an account-check
 * answer.
 */
package com.bririlin.alipay;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

@SuppressLint("HandlerLeak")
class PayResultHandler extends Handler{
	
	final RechargeActivity activity;
	
	PayResultHandler(RechargeActivity activity){
		this.activity = activity;
	}
	
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			// 解析支付宝返回的支付结果
			PayResult payResult = new PayResult((String) msg.obj);

			String resultInfo = payResult.getResult();

			String resultStatus = payResult.getResultStatus();

			// resultStatus 为“9000”代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				// Success only shows a toast here; nothing else is started.
				Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
			} else if (TextUtils.equals(resultStatus, "8000")) {
				Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();

			} else {
				Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
			}

			break;
		}
		case 2: {
			Toast.makeText(activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT)
					.show();
			break;
		}
		default:
			break;
		}
	}
}
