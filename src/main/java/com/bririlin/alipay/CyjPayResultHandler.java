/*
 * Runs on the handler's thread and turns messages from the earnest-money payment tasks into user
 * feedback. Code 1 carries the Alipay SDK's raw pay result, which PayResult parses into a status.
 * Code 2 carries an account-check answer.
 */
package com.bririlin.alipay;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

@SuppressLint("HandlerLeak")
class CyjPayResultHandler extends Handler{
	
	final RechargeCYJActivity activity;
	
	CyjPayResultHandler(RechargeCYJActivity activity){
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
				Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
				// 由服务器确认诚意金状态后再更新本地记录
				new CyjStatusCheckThread(activity).start();
			} else if (TextUtils.equals(resultStatus, "8000")) {
				Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();

			} else {
				Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
			}

			break;
		}
		case 2: {
			// msg.obj is the Boolean from the account-check runnable, so the toast reads true or
			// false.
			Toast.makeText(activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT)
					.show();
			break;
		}
		default:
			break;
		}
	}
}
