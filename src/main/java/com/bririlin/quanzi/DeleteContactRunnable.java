package com.bririlin.quanzi;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.easemob.chat.EMContactManager;
import com.easemob.chatuidemo.db.UserDao;
import com.bririlin.jianzhidaren.ApplicationControl;

class DeleteContactRunnable implements Runnable {
	final UserInfo info;

	DeleteContactRunnable(UserInfo info, String contactName,
			ProgressDialog progressDialog) {
		this.info = info;
		this.contactName = contactName;
		this.progressDialog = progressDialog;
	}

	private final String contactName;
	private final ProgressDialog progressDialog;

	@Override
	public void run() {
		// Runs off the UI thread; remote, database and memory deletes run in that order, and any
		// failure closes the dialog and is reported to the user.
		try {
			EMContactManager.getInstance().deleteContact(contactName);
			new UserDao(info).deleteContact(contactName);
			ApplicationControl.getInstance().getContactList()
					.remove(contactName);
			// UI cleanup is posted to the UI thread only after all three deletes succeed.
			info.runOnUiThread(new UserInfoDeleteDoneRunnable(this,
					progressDialog));
		} catch (final Exception e) {
			info.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					progressDialog.dismiss();
					Toast.makeText(info, "删除失败: " + e.getMessage(),
							Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
