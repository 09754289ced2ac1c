/*
 * Receives the result of the logout started from the confirm dialog: success moves local cleanup
 * onto the UI thread through LogoutRunnable, while error and progress reports are ignored.
 */
package com.bririlin.fragment;

import com.easemob.EMCallBack;

class LogoutCallback implements EMCallBack {

	final LogoutConfirmListener logoutListener;
	
	LogoutCallback(LogoutConfirmListener listener) {
		logoutListener = listener;
	}
	
	@Override
	public void onSuccess() {
		logoutListener.activity.runOnUiThread(new LogoutRunnable(this));
	}

	@Override
	public void onError(int code, String message) {
		
	}

	@Override
	public void onProgress(int progress, String status) {

	}
	
}
