/*
 * Runs on the handler's thread and turns the codes posted by CommentRequestCallback into screen
 * updates: 1 carries a CommentList to show, 2 a server message, 3 a network failure.
 */
package com.bririlin.account;

import android.os.Handler;
import android.os.Message;

import com.rallano.model.CommentList;

/**
 * Shows a page of comments on the UI thread; codes come from CommentRequestCallback.
 */
class CommentHandler extends Handler {

	final MyResumeCommentActivity activity;

	CommentHandler(MyResumeCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Both indicators stop for every code, even one the switch ignores.
		activity.showWait(false);
		activity.stopLoading();
		switch (msg.what) {
		case 1:
			activity.showComments((CommentList) msg.obj);
			break;
		case 2:
			activity.showToast((String) msg.obj);
			break;
		case 3:
			activity.showToast("\u901a\u8baf\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
			break;
		}
	}
}
