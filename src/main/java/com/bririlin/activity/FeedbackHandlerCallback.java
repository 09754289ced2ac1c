/*
 * Turns FeedbackActivity's request results into dialogs on the handler's thread: what 200 shows
 * the success dialog, and 201 hides the wait indicator and shows the failure dialog. Returning
 * false also lets the Handler's own handleMessage run.
 */
package com.bririlin.activity;

import android.os.Handler;
import android.os.Message;

class FeedbackHandlerCallback implements Handler.Callback {
	final FeedbackActivity activity;

	FeedbackHandlerCallback(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 200:
			activity.showAlertDialog("非常感谢您对兼职达人团队提供的宝贵意见，我们会不断努力的！", "发送成功");
			break;
		case 201:
			activity.showWait(false);
			activity.showAlertDialog("您的网络不够给力，再试一次吧！", "提交失败");
			break;
		}
		return false;
	}
}
