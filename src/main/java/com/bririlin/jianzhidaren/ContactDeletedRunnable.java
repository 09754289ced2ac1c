/*
 * Runs on the UI thread after contacts are deleted. If the open chat is with a removed contact, it
 * shows a centred toast and closes that chat, then refreshes the unread count and, on tab 0, the
 * message list.
 */
package com.bririlin.jianzhidaren;

import android.view.Gravity;
import android.widget.Toast;

import com.easemob.chatuidemo.activity.ChatActivity2;

import java.util.List;

/**
 * UI 刷新
 */
class ContactDeletedRunnable implements Runnable
{
    final ContactChangeListener contactListener;
    private final List contacts;

    ContactDeletedRunnable(ContactChangeListener cl, List names)
    {
        contactListener = cl;
        contacts = names;
    }

    public void run()
    {
        // contacts holds the deleted user names; the chat closes only if its partner is one of
        // them.
        if (ChatActivity2.activityInstance != null && contacts.contains(ChatActivity2.activityInstance
                .getToChatUsername()))
        {
            Toast toast = Toast.makeText(contactListener.activity, ChatActivity2.activityInstance
                    .getToChatUsername() + "已把你从他好友列表里移除", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

            ChatActivity2.activityInstance.finish();
        }

        contactListener.activity.refreshUnread();

        // The message fragment is refreshed only on tab 0, and only if it exists.
        if (contactListener.activity.currentTab == 0)
        {
            if (contactListener.activity.msgFragment != null)
            {
                contactListener.activity.msgFragment.refresh();
            }
        }
    }
}
