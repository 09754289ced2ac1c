/*
 * Handles a new-chat-message broadcast. It stops further delivery and refreshes QuanzhiFragment2
 * if an instance exists. It then finds the message in the sender's conversation and sets isAcked
 * on it, unless ChatActivity2 is open on a one-to-one chat with that same sender.
 */
package com.bririlin.jianzhidaren;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.activity.ChatActivity2;
import com.easemob.chatuidemo.activity.QuanzhiFragment2;

class ChatMessageReceiver extends BroadcastReceiver {
    final MainActivity activity;

    ChatMessageReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // abortBroadcast only works on an ordered broadcast, where it keeps lower-priority
        // receivers from getting this message.
        abortBroadcast();

        String msgId = intent.getStringExtra("msgid");
        String fromUserName = intent.getStringExtra("from");

        EMConversation conversation = EMChatManager.getInstance().getConversation(fromUserName);

        if (QuanzhiFragment2.instance != null) {
            QuanzhiFragment2.instance.refresh();
        }

        if (conversation != null) {
            EMMessage message = conversation.getMessage(msgId);
            if (message != null && (ChatActivity2.activityInstance == null ||
                    message.getChatType() != EMMessage.ChatType.Chat
                    || !fromUserName.equals(ChatActivity2.activityInstance.getToChatUsername()))) {
                message.isAcked = true;
            }
        }
    }
}
