/*
 * Handler callback that turns message codes into actions on the registration-info activity: 1
 * shows the wait indicator, 2 hides it, 3 hides it, toasts success and logs in, and 4 finishes the
 * activity.
 */
package com.bririlin.jianzhidaren;

import android.os.Handler;
import android.os.Message;

class RegisterInfoHandler implements Handler.Callback{
	final RegisterInfoOneActivity activity;
	RegisterInfoHandler(RegisterInfoOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity. showWait(true);
			break;
		case 2:
			activity.showWait(false);
			break;
		case 3:
			this.activity.showWait(false);
			this.activity.showToast("恭喜注册成功,马上登录!");
			activity.login();
			break;
		case 4:
			activity.finish();
			break;
		}
		// Returning false lets the Handler's own handleMessage run afterwards as well.
		return false;
	}
}
