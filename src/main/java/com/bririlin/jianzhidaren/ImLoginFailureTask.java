/*
 * Runnable that reports a failed chat login by closing the given progress dialog and showing the
 * Login_failed string as a toast through the callback's activity.
 */
package com.bririlin.jianzhidaren;

import android.app.ProgressDialog;

  class ImLoginFailureTask implements Runnable{
	final ImLoginCallback loginCallback;
	private final ProgressDialog progressDialog;
	 ImLoginFailureTask(ImLoginCallback loginCallback,ProgressDialog progressDialog) {
		 this.loginCallback = loginCallback;
		 this.progressDialog = progressDialog;
	}

	@Override
	public  void run() {
		 // Both steps touch the UI, so this must run on the main thread.
		 progressDialog.dismiss();
		 loginCallback.activity.showToast(loginCallback.activity.getResources().getString(R.string.Login_failed));
	}
	
}
