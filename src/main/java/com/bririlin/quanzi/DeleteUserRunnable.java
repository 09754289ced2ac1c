package com.bririlin.quanzi;

import android.app.ProgressDialog;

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
		// Runs off the UI thread; a failed step is swallowed, so later steps and the UI update are
		// skipped.
		try {
			// 删除此联系人
			EMContactManager.getInstance().deleteContact(user.getUsername());
			// 删除db和内存中此用户的数据
			new UserDao(fragment).deleteContact(user.getUsername());
			ApplicationControl.getInstance().getContactList()
					.remove(user.getUsername());
			// Adapter and dialog changes are posted to the UI thread.
			fragment.runOnUiThread(new RemoveUserRunnable(this,
					progressDialog, user));

		} catch (Exception e) {
		}
	}
}
