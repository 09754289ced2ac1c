/*
 * Background task that sends a friend request for the user in sendTask.info, then posts the
 * success or failure runnable to the UI thread.
 */
package com.bririlin.quanzi;

import com.easemob.chat.EMContactManager;

class AddContactRunnable implements Runnable {
	final SendAddRequestClickListener sendTask;

	AddContactRunnable(SendAddRequestClickListener sendTask, String requestText) {
		this.sendTask = sendTask;
		this.requestText = requestText;
	}

	private final String requestText;

	@Override
	public void run() {
		try {
			// 未填写理由时使用默认文字
			String s = requestText;
			// An empty reason falls back to the default invitation text; a null reason throws here
			// and is reported as a failure.
			String s1 = s.isEmpty() ? "邀请你为好友" : s;
			EMContactManager.getInstance()
					.addContact(sendTask.info.userHxId, s1);
			sendTask.info.runOnUiThread(new AddRequestSuccessRunnable(this));
		} catch (final Exception e) {
			sendTask.info.runOnUiThread(new AddRequestFailureRunnable(this, e));
		}
	}
}
