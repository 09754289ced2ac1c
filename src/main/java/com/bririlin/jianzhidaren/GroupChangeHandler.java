/*
 * Turns chat SDK group events into local messages, invite records and UI refreshes for the main
 * activity. Invitations to a group already in the local list, and accepted applications, become
 * received text messages saved through EMChatManager with a new-message notification. Join
 * applications become BEAPPLYED InviteMessage records. Invitations, acceptances, removals and
 * destroyed groups each post a refresh Runnable through runOnUiThread.
 */
package com.bririlin.jianzhidaren;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.EMMessage.Type;
import com.easemob.chat.EMNotifier;
import com.easemob.chat.GroupChangeListener;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.domain.InviteMessage;
import com.easemob.chatuidemo.domain.InviteMessage.InviteMesageStatus;

import java.util.UUID;

/**
 * 群组变化监听器
 *
 */
class GroupChangeHandler implements GroupChangeListener
{
    final MainActivity activity;

    GroupChangeHandler(MainActivity activity)
    {
        this.activity = activity;
    }

    public void onInvitationReceived(String groupId, String groupname, String inviter, String reason)
    {
        //接收到群聊邀请,刷新界面
        boolean hasGroup = false;
        // Invitations for groups missing from the local group list are ignored, so no message or
        // notification is created for them.
        for (EMGroup group : EMGroupManager.getInstance().getAllGroups())
        {
            if (group.getGroupId().equals(groupId))
            {
                hasGroup = true;
                break;
            }
        }
        if (!hasGroup)
        {
            return;
        }

        // Made a received group chat message from the inviter addressed to the group, so it lands
        // in that group's conversation.
        EMMessage msg = EMMessage.createReceiveMessage(Type.TXT);
        msg.setChatType(ChatType.GroupChat);
        msg.setFrom(inviter);
        msg.setTo(groupId);
        // A random UUID keeps each saved message id distinct.
        msg.setMsgId(UUID.randomUUID().toString());
        msg.addBody(new TextMessageBody(inviter + "邀请你加入了群聊"));

        // 保存邀请消息
        EMChatManager.getInstance().saveMessage(msg);

        EMNotifier.getInstance(activity.getApplicationContext())
                .notifyOnNewMsg();
        activity.runOnUiThread(new GroupsRefreshTask(this));

    }

    public void onInvitationAccpted(String groupId, String inviter, String reason)
    {
    }

    public void onInvitationDeclined(String groupId, String invitee, String reason)
    {
    }

    public void onUserRemoved(String groupId, String groupName)
    {
        // 被移出群聊，刷新界面
        activity.runOnUiThread(new GroupsRefreshSafeTask(this));
    }

    public void onGroupDestroy(String groupId, String groupName)
    {
        // 群被解散
        activity.runOnUiThread(new GroupDestroyedRefreshTask(this));
    }

    public void onApplicationReceived(String groupId, String groupName, String applyer, String reason)
    {
        // 加群申请
        InviteMessage msg = new InviteMessage();
        msg.setFrom(applyer);
        msg.setTime(System.currentTimeMillis());
        msg.setGroupId(groupId);
        msg.setGroupName(groupName);
        msg.setReason(reason);

        msg.setStatus(InviteMesageStatus.BEAPPLYED);

        MainActivity.addInviteMessage(activity, msg);
    }

    public void onApplicationAccept(String groupId, String groupName, String accepter)
    {
        // The text is fixed, and the accepter becomes the sender.
        String st = "群主同意了你的群聊申请";
        EMMessage msg = EMMessage.createReceiveMessage(Type.TXT);
        msg.setChatType(ChatType.GroupChat);
        msg.setFrom(accepter);
        msg.setTo(groupId);
        msg.setMsgId(UUID.randomUUID().toString());
        msg.addBody(new TextMessageBody(st));

        // 保存同意消息
        EMChatManager.getInstance().saveMessage(msg);

        EMNotifier.getInstance(activity.getApplicationContext())
                .notifyOnNewMsg();

        activity.runOnUiThread(new GroupApplyAcceptedRefreshTask(this));
    }

    public void onApplicationDeclined(String groupId, String groupName, String decliner, String reason)
    {
    }
}
