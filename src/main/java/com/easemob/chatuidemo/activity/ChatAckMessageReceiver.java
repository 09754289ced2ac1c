package com.easemob.chatuidemo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

class ChatAckMessageReceiver
  extends BroadcastReceiver
{
	final ChatActivity2 activity;
	
	ChatAckMessageReceiver(ChatActivity2 chatActivity) {
		this.activity = chatActivity;
	}

  public void onReceive(Context context, Intent intent)
  {
    // abortBroadcast stops an ordered broadcast, so receivers of lower priority do not get this
    // ack while the chat is open.
    abortBroadcast();
    String msgid = intent.getStringExtra("msgid");
    String msgFrom = intent.getStringExtra("from");
    EMConversation conversation = EMChatManager.getInstance().getConversation(msgFrom);
    if (conversation != null)
    {
      EMMessage message = conversation.getMessage(msgid);
      if (message != null)
        message.isAcked = true;
    }
    // The list is redrawn even when the conversation or message was not found.
    activity.adapter.notifyDataSetChanged();
  }
}
