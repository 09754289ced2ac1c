/*
 * Logout callback created by LogoutConfirmListener: onSuccess posts LogoutRunnable to Set's UI
 * thread, while progress and error calls do nothing. Local session data is therefore cleared only
 * after a successful logout.
 */
package com.bririlin.activity;

import com.easemob.EMCallBack;

class LogoutCallback implements EMCallBack {
	final LogoutConfirmListener confirmListener;

	LogoutCallback(LogoutConfirmListener confirmListener) {
		this.confirmListener = confirmListener;
	}

	@Override
	public void onSuccess() {
		confirmListener.settings.runOnUiThread(new LogoutRunnable(this));
	}

	@Override
	public void onProgress(int arg0, String arg1) {
	}

	@Override
	public void onError(int arg0, String arg1) {
	}
}
