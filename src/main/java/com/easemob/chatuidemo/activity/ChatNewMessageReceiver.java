package com.easemob.chatuidemo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

/**
 * Takes the new-message broadcast for the chat on screen: the message is shown here and the
 * broadcast goes no further; messages of other chats pass on to the main screen.
 */
class ChatNewMessageReceiver extends BroadcastReceiver {
	final ChatActivity2 activity;

	ChatNewMessageReceiver(ChatActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String from = intent.getStringExtra("from");
		EMMessage message = EMChatManager.getInstance().getMessage(intent.getStringExtra("msgid"));
		String chat = from;
		// For group messages the chat is the group id held in the message's "to", not the sender.
		if (message != null && message.getChatType() == EMMessage.ChatType.GroupChat)
			chat = message.getTo();
		if (chat == null || !chat.equals(activity.getToChatUsername()))
			return;
		// Aborting only takes effect on ordered broadcasts, and keeps lower-priority receivers
		// from getting this message.
		abortBroadcast();
		activity.conversation.resetUnreadMsgCount();
		activity.adapter.refresh();
		// Jumps to the newest row after the refresh.
		activity.listView.setSelection(activity.listView.getCount() - 1);
	}
}
