/*
 * Background delete of a contact from the list screen. It removes the user on the chat server,
 * then from the local database and from the global in-memory contact map. On success it posts
 * RemoveUserRunnable to update the list on the UI thread.
 */
package com.bririlin.quanzi;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.easemob.chat.EMContactManager;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.User;
import com.bririlin.jianzhidaren.ApplicationControl;

class DeleteUserRunnable implements Runnable {
	final MyContactlistFragment fragment;

	DeleteUserRunnable(MyContactlistFragment fragment, User user,
			ProgressDialog progressDialog) {
		this.fragment = fragment;
		this.user = user;
		this.progressDialog = progressDialog;
	}

	private final User user;
	private final ProgressDialog progressDialog;

	@Override
	public void run() {
		// Runs off the UI thread; a failed step skips later steps, and the dialog is then dismissed
		// and the failure reported.
		try {
			// 删除此联系人
			EMContactManager.getInstance().deleteContact(user.getUsername());
			// 删除db和内存中此用户的数据
			new UserDao(fragment).deleteContact(user.getUsername());
			ApplicationControl.getInstance().getContactList()
					.remove(user.getUsername());
			fragment.runOnUiThread(new RemoveUserRunnable(this,
					progressDialog, user));

		} catch (final Exception e) {
			// The failure path is posted to the UI thread because Android requires toasts and
			// dialogs to be handled there; e is final so the anonymous class can read it.
			fragment.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					progressDialog.dismiss();
					Toast.makeText(fragment, "删除失败: " + e.getMessage(),
							Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
