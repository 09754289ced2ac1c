/*
 * UI-thread step after DeleteContactRunnable succeeds: dismisses the progress dialog, finishes the
 * profile screen, and finishes any open chat screen held in ChatActivity2.activityInstance.
 */
package com.bririlin.quanzi;

import android.app.ProgressDialog;

import com.easemob.chatuidemo.activity.ChatActivity2;

class UserInfoDeleteDoneRunnable implements Runnable {
	final DeleteContactRunnable deleteTask;

	UserInfoDeleteDoneRunnable(DeleteContactRunnable deleteTask,
			ProgressDialog progressDialog) {
		this.deleteTask = deleteTask;
		this.progressDialog = progressDialog;
	}

	private final ProgressDialog progressDialog;

	@Override
	public void run() {
		progressDialog.dismiss();
		deleteTask.info.finish();
		if (ChatActivity2.activityInstance != null)
			ChatActivity2.activityInstance.finish();
	}
}
