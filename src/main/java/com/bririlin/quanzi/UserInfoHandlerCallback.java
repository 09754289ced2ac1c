/*
 * Handler callback that hides the activity's wait indicator when message code 100 arrives and
 * ignores all other codes; returning false lets the Handler's own handleMessage run as well.
 */
package com.bririlin.quanzi;

import android.os.Handler;
import android.os.Message;

class UserInfoHandlerCallback implements Handler.Callback {

	final UserInfoActivity activity;

	UserInfoHandlerCallback(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 100:
			activity.showWait(false);
			break;

		default:
			break;
		}
		return false;
	}
}
