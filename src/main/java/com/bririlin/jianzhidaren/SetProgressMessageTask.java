/*
 * Runnable that sets the given progress dialog's message to the loading_for_contact string
 * followed by three dots; it changes a view, so it must run on the main thread.
 */
package com.bririlin.jianzhidaren;

import android.app.ProgressDialog;

class SetProgressMessageTask implements Runnable{
	final ImLoginCallback loginCallback;
	private final ProgressDialog progressDialog;
	 SetProgressMessageTask(ImLoginCallback loginCallback,ProgressDialog progressDialog) {
		 this.loginCallback = loginCallback;
		 this.progressDialog = progressDialog;
	}

	@Override
	public void run() {
		progressDialog.setMessage(this.loginCallback.activity.getResources().getString(R.string.loading_for_contact)+"...");
	}	
	
}
