package com.easemob.chatuidemo.activity;

import android.os.Handler;
import android.os.Message;

class ChatActivity2$1 extends Handler {
	final ChatActivity2 activity;
	
	ChatActivity2$1(ChatActivity2 chatactivity) {
		this.activity = chatactivity;
	}

	public void handleMessage(Message message) {
		activity.micImage.setImageDrawable(activity.micImages[message.what]);
	}
}
