package com.easemob.chatuidemo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Message codes here are sent by the other chat classes, so keep them in step when changing a
 * number.
 */
class ChatHandler extends Handler {
	
	final ChatActivity2 activity; 

	ChatHandler(ChatActivity2 chatActivity) {
		this.activity = chatActivity;
	}

	/**
	 * 11 scrolls to the first unread row, 12 hides the unread hint, and 124, 125 and 128 show
	 * popups anchored to the title bar.
	 */
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 11:
			activity.listView.post(new ChatScrollToUnreadRunnable(this));
			break;
		case 12:
			if (activity.carsonChatUnreadMsg != null) {
				activity.carsonChatUnreadMsg.setVisibility(View.GONE);
			}
			break;

		case 124:
			activity.showTipsPopupWindow(activity.titleLayout);
			break;

		case 125:
			activity.showProtectPopupWindow(activity.titleLayout);
			break;
			
		case 128:
			activity.showProtectTipsPopupWindow(activity.titleLayout);
			break;
		}

	}
}
