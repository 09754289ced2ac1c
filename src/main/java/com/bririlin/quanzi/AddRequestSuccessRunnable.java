/*
 * UI-thread callback for a sent friend request: dismisses the shared progress dialog and says the
 * request awaits approval.
 */
package com.bririlin.quanzi;

import android.widget.Toast;

class AddRequestSuccessRunnable implements Runnable {
	final AddContactRunnable addTask;

	AddRequestSuccessRunnable(AddContactRunnable addTask) {
		this.addTask = addTask;
	}

	@Override
	public void run() {
		addTask.sendTask.info.progressDialog.dismiss();
		Toast.makeText(addTask.sendTask.info, "发送请求成功,等待对方验证", Toast.LENGTH_LONG)
				.show();
	}
}
