/*
 * UI-thread step after DeleteUserRunnable succeeds: closes the progress dialog, removes the user
 * from the list adapter and redraws it, then asks the fragment to reload its contacts.
 */
package com.bririlin.quanzi;

import android.app.ProgressDialog;

import com.easemob.chatuidemo.domain.User;

class RemoveUserRunnable implements Runnable {
	final DeleteUserRunnable deleteTask;

	RemoveUserRunnable(DeleteUserRunnable deleteTask,
			ProgressDialog progressDialog, User user) {
		this.deleteTask = deleteTask;
		this.progressDialog = progressDialog;
		this.user = user;
	}

	private final ProgressDialog progressDialog;
	private final User user;

	@Override
	public void run() {
		progressDialog.dismiss();
		deleteTask.fragment.contactAdapter.remove(user);
		deleteTask.fragment.contactAdapter.notifyDataSetChanged();
		deleteTask.fragment.reloadContacts();
	}
}
