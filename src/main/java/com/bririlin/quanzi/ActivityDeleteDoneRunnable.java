/*
 * Runs on the UI thread after a background contact delete succeeds: closes any open chat screen
 * held in ChatActivity2.activityInstance, dismisses the progress dialog, then finishes the
 * activity that started the delete.
 */
package com.bririlin.quanzi;

import android.app.ProgressDialog;

import com.easemob.chatuidemo.activity.ChatActivity2;

class ActivityDeleteDoneRunnable implements Runnable {
	final DeleteContactThread deleteThread;

	ActivityDeleteDoneRunnable(DeleteContactThread deleteThread,
			ProgressDialog progressDialog) {
		this.deleteThread = deleteThread;
		this.progressDialog = progressDialog;
	}

	private final ProgressDialog progressDialog;

	@Override
	public void run() {
		if (ChatActivity2.activityInstance != null)
			ChatActivity2.activityInstance.finish();
		progressDialog.dismiss();
		deleteThread.activity.finish();

	}
}
