/*
 * Sends a friend request to the chat contact service off the UI thread, toasts the outcome, then
 * posts message 100 to the activity's handler whether or not it failed.
 */
package com.bririlin.quanzi;

import com.easemob.chat.EMContactManager;

class AddFriendTask implements Runnable {
	final UserInfoActivity activity;
	private final String message;

	AddFriendTask(UserInfoActivity activity, String msg) {
		this.activity = activity;
		this.message = msg;
	}

	@Override
	public void run() {
		try {
			EMContactManager.getInstance().addContact(activity.userHxId,
					message);
			activity.showToast("发送请求成功,等待对方验证");
		} catch (Exception e) {
			activity.showToast("请求添加好友失败");
		}
		activity.handler.sendEmptyMessage(100);
	}
}
