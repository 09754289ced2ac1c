package com.bririlin.quanzi;

import android.app.ProgressDialog;

import com.easemob.chatuidemo.activity.ChatActivity;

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
		// Closes the profile screen and any open chat activity once deletion is done.
		progressDialog.dismiss();
		deleteTask.info.finish();
		if (ChatActivity.activityInstance != null)
			ChatActivity.activityInstance.finish();
	}
}
