/*
 * Handler callback that hides the wait indicator, then applies certification results on the UI
 * thread: 100 shows the status, 101 toasts the server text, 102 toasts a fixed network message.
 * The instanceof checks make a null payload show nothing, and returning false lets the Handler's
 * own handleMessage run as well.
 */
package com.bririlin.account;

import android.os.Handler;
import android.os.Message;

import com.rallano.model.IdentityVerification;

/**
 * Shows the certification status on the UI thread; message codes come from AuthProgressResponseListener.
 */
class AuthenticationProgressCallback implements Handler.Callback {

	final AuthenticationProgressActivity activity;

	AuthenticationProgressCallback(AuthenticationProgressActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		activity.showWait(false);
		switch (msg.what) {
		case 100:
			if (msg.obj instanceof IdentityVerification) {
				activity.showCertificationStatus((IdentityVerification) msg.obj);
			}
			break;
		case 101:
			if (msg.obj instanceof String) {
				activity.showToast(msg.obj.toString());
			}
			break;
		case 102:
			activity.showToast("\u901a\u8baf\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
			break;
		}
		return false;
	}
}
