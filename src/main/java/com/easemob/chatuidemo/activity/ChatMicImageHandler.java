package com.easemob.chatuidemo.activity;

import android.os.Handler;
import android.os.Message;

class ChatMicImageHandler extends Handler {
	final ChatActivity2 activity;
	
	ChatMicImageHandler(ChatActivity2 chatactivity) {
		this.activity = chatactivity;
	}

	/**
	 * message.what is the mic level and must be a valid index into micImages.
	 */
	public void handleMessage(Message message) {
		activity.micImage.setImageDrawable(activity.micImages[message.what]);
	}
}
