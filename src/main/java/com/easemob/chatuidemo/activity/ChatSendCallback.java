package com.easemob.chatuidemo.activity;

import com.easemob.EMCallBack;

/**
 * Refreshes the chat list when a sent message has gone out or failed.
 */
class ChatSendCallback implements EMCallBack, Runnable {
	final ChatActivity2 activity;

	ChatSendCallback(ChatActivity2 activity) {
		this.activity = activity;
	}

	/**
	 * The SDK may call back off the UI thread, so the refresh is posted to it; success and error
	 * both refresh the list.
	 */
	@Override
	public void onSuccess() {
		activity.runOnUiThread(this);
	}

	@Override
	public void onError(int code, String message) {
		activity.runOnUiThread(this);
	}

	@Override
	public void onProgress(int progress, String status) {
	}

	@Override
	public void run() {
		activity.adapter.refresh();
	}
}
