/*
 * Handles the new-message broadcast for the main activity by looking the message up by its id.
 * Unless the open chat screen already shows that conversation, it stops the broadcast and alerts
 * the user if the conversation is not muted. It then updates the unread count and refreshes the
 * message tab.
 */
package com.bririlin.jianzhidaren;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.activity.ChatActivity2;
import com.easemob.chatuidemo.activity.QuanzhiFragment2;

/**
 * 新消息广播接收者
 *
 */
class NewMessageReceiver extends BroadcastReceiver
{
    final MainActivity activity;

    NewMessageReceiver(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // 主页面接收到新消息广播
        String from = intent.getStringExtra("from");
        String msgId = intent.getStringExtra("msgid");
        EMMessage message = EMChatManager.getInstance().getMessage(msgId);
        if (message == null)
        {
            // An id with no stored message ends handling without aborting, so the broadcast
            // carries on.
            return;
        }

        // 当前聊天页面正在显示该会话时不处理
        if (!(ChatActivity2.activityInstance != null && (message.getChatType() == EMMessage.ChatType.GroupChat ? message.getTo().equals(ChatActivity2.activityInstance.getToChatUsername()) : from
                .equals(ChatActivity2.activityInstance.getToChatUsername()))))
        {

            // 中止广播
            abortBroadcast();

            // The mute key joins the current username, the message's recipient and "pingbi"; for
            // example, users a and g1 give "ag1pingbi".
            boolean flag = activity.preferences.getBoolean(com.albefen.config.AppConfig.currentUsername + message.getTo
                    () + "pingbi", false);

            if (!flag)
            {
                // 消息提示
                activity.handleNewMessage(message);
            }

            // 更新状况
            activity.refreshUnread();

            // 刷新页面
            if (activity.currentTab == 0)
            {
                // The fragment is looked up by the tag MSG and skipped when absent.
                QuanzhiFragment2 fragment = (QuanzhiFragment2) activity.getFragment("MSG");

                if (fragment != null)
                {
                    fragment.refresh();
                }
            }
        }
    }
}
