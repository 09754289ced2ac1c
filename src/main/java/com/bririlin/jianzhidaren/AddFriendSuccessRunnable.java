/*
 * Runs on the UI thread after the friend request was sent. It closes the shared progress dialog
 * and shows a long toast telling the user to wait for the other side to accept.
 */
package com.bririlin.jianzhidaren;

import android.widget.Toast;

class AddFriendSuccessRunnable implements Runnable {
	final BrokerDetailAddFriendRunnable task;
	
	AddFriendSuccessRunnable(BrokerDetailAddFriendRunnable task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.parent.activity.progressDialog.dismiss();
		Toast.makeText(task.parent.activity, "发送请求成功,等待对方验证", Toast.LENGTH_LONG).show();
	}
}
