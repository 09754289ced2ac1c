/*
 * Runs on the UI thread after a failed friend request: it closes the progress dialog that the
 * click listener opened and shows a long toast with the exception's message.
 */
package com.bririlin.jianzhidaren;

import android.widget.Toast;

class AddFriendFailureRunnable implements Runnable {
	final BrokerDetailAddFriendRunnable task;
	
	private final Exception e;
	
	AddFriendFailureRunnable(BrokerDetailAddFriendRunnable task, Exception e) {
		this.task = task;
		this.e = e;
	}

	@Override
	public void run() {
		task.parent.activity.progressDialog.dismiss();
		Toast.makeText(task.parent.activity, "请求添加好友失败:" + e.getMessage(), Toast.LENGTH_LONG).show();
	}
}
