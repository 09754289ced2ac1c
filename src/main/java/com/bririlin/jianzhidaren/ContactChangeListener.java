/*
 * Keeps the contact map, the local contact and invite tables, and the UI in step with contact
 * events from the chat SDK. Added contacts are saved, greeted with a local text message and merged
 * into the map held by ApplicationControl. Deleted contacts are removed from the map and from both
 * tables. Invites and agreements become InviteMessage records passed to
 * MainActivity.addInviteMessage. UI refreshes run through Runnables posted to the UI thread, and
 * these read the activity back from this listener.
 */
package com.bririlin.jianzhidaren;

import android.util.Log;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactListener;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.EMMessage.Type;
import com.easemob.chat.EMNotifier;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.domain.InviteMessage;
import com.easemob.chatuidemo.domain.InviteMessage.InviteMesageStatus;
import com.easemob.chatuidemo.domain.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 联系人变化listener
 *
 */
class ContactChangeListener implements EMContactListener
{
    /**
     * Read by UnreadRefreshRunnable and ContactDeletedRunnable to reach the activity's tab and
     * fragment state.
     */
    final MainActivity activity;

    ContactChangeListener(MainActivity activity)
    {
        this.activity = activity;
    }

    public void onContactAdded(List<String> names)
    {
        Map<String, User> map = ApplicationControl.getInstance().getContactList();
        Map<String, User> addUsers = new HashMap<String, User>();

        for (String username : names)
        {
            User user = activity.getUser(username);
            // Only names not yet in the map are saved and greeted, so a later add event for the
            // same user sends no second greeting; every name still goes into the map below.
            if (!map.containsKey(username))
            {
                activity.contactDao.saveContact(user);

                // Built as a received message from the new contact to the current user, so it
                // shows up in that conversation as if the contact had sent it.
                EMMessage msg = EMMessage.createReceiveMessage(Type.TXT);

                msg.setChatType(ChatType.Chat);
                msg.setFrom(user.getUsername());
                msg.setTo(com.albefen.config.AppConfig.currentUsername);
                msg.setMsgId(UUID.randomUUID().toString());
                msg.addBody(new TextMessageBody(user.getUsername() + "我们已经是好友了,聊聊吧"));

                // 保存为消息
                EMChatManager.getInstance().saveMessage(msg);

                // 提醒新消息
                EMNotifier.getInstance(activity.getApplicationContext()).notifyOnNewMsg();
            }

            addUsers.put(username, user);
        }

        // Merged after the loop so that the containsKey check above sees only the contacts that
        // existed before this event.
        map.putAll(addUsers);
        ApplicationControl.getInstance().setContactList(map);

        // 刷新ui
        activity.runOnUiThread(new UnreadRefreshRunnable(this));
    }

    public void onContactDeleted(List<String> names)
    {
        Map<String, User> map = ApplicationControl.getInstance().getContactList();

        for (String username : names)
        {
            map.remove(username);
            activity.contactDao.deleteContact(username);
            activity.inviteMessageDao.deleteMessage(username);
        }

        // 刷新ui
        activity.runOnUiThread(new ContactDeletedRunnable(this, names));
    }

    public void onContactInvited(String username, String reason)
    {
        List<InviteMessage> msgs = activity.inviteMessageDao.getMessagesList();

        // 确保不会保存重复的好友邀请消息
        for (InviteMessage m : msgs)
        {
            // A stored invite with no group id from the same user leads to deleteMessage for that
            // name before the new invite is added.
            if (m.getGroupId() == null && m.getFrom().equals(username))
            {
                activity.inviteMessageDao.deleteMessage(username);
            }
        }

        // 自己封装的javabean
        InviteMessage msg = new InviteMessage();
        msg.setFrom(username);
        msg.setTime(System.currentTimeMillis());
        msg.setReason(reason);

        msg.setStatus(InviteMessage.InviteMesageStatus.BEINVITEED);

        MainActivity.addInviteMessage(activity, msg);
        Log.e("carson", "接收到好友申请");
    }

    public void onContactAgreed(String username)
    {
        List<InviteMessage> msgs = activity.inviteMessageDao.getMessagesList();

        for (InviteMessage m : msgs)
        {
            // Any stored message from this user, person or group, ends the method, so no BEAGREED
            // record is added.
            if (m.getFrom().equals(username))
            {
                return;
            }
        }

        // 自己封装的javabean
        InviteMessage msg = new InviteMessage();
        msg.setFrom(username);
        msg.setTime(System.currentTimeMillis());
        msg.setStatus(InviteMesageStatus.BEAGREED);

        MainActivity.addInviteMessage(activity, msg);
    }

    public void onContactRefused(String username)
    {
    }
}
