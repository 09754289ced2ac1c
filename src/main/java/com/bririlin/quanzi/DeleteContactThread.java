package com.bririlin.quanzi;

import android.app.ProgressDialog;

import com.easemob.chat.EMContactManager;
import com.easemob.chatuidemo.db.UserDao;
import com.bririlin.jianzhidaren.ApplicationControl;

class DeleteContactThread extends Thread {

	final UserInfoActivity activity;

	DeleteContactThread(UserInfoActivity activity, String contactName,
			ProgressDialog progressDialog) {
		super();
		this.activity = activity;
		this.contactName = contactName;
		this.progressDialog = progressDialog;
	}

	private final String contactName;
	private final ProgressDialog progressDialog;

	/**
	 * Runs off the UI thread because the remote delete blocks; any failure is printed, closes the
	 * progress dialog and is reported to the user.
	 */
	public void run() {
		try {
			// Order matters: remote delete first, then the local database, then the in-memory
			// list, so a remote failure leaves local data untouched.
			EMContactManager.getInstance().deleteContact(contactName);
			new UserDao(activity).deleteContact(contactName);
			ApplicationControl.getInstance().getContactList()
					.remove(contactName);
			// Dialog and activity changes must happen on the UI thread.
			activity.runOnUiThread(new ActivityDeleteDoneRunnable(this,
					progressDialog));
		} catch (Exception ex) {
			ex.printStackTrace();
			progressDialog.dismiss();
			activity.showToast("删除失败: " + ex.getMessage());
		}
	}
}
