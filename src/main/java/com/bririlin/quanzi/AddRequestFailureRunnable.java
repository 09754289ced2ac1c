/*
 * UI-thread callback for a failed friend request: dismisses the progress dialog that
 * SendAddRequestClickListener stored on info and shows the exception message in a long toast.
 */
package com.bririlin.quanzi;

import android.widget.Toast;

class AddRequestFailureRunnable implements Runnable {
	final AddContactRunnable addTask;

	AddRequestFailureRunnable(AddContactRunnable addTask, Exception e) {
		this.addTask = addTask;
		this.exception = e;
	}

	private final Exception exception;

	@Override
	public void run() {
		addTask.sendTask.info.progressDialog.dismiss();
		Toast.makeText(addTask.sendTask.info,
				"请求添加好友失败:" + exception.getMessage(), Toast.LENGTH_LONG)
				.show();
	}
}
