/*
 * Runs on a background thread to load groups and conversations and fetch the contact names from
 * the chat server. It builds the contact map, stores it in ApplicationControl and saves it through
 * UserDao. Six fixed entries with item_ names are added to the map beside the real contacts.
 * Whatever happens inside the try, the current user's nick is updated and the activity's handler
 * receives message 115 afterwards. That message therefore marks the end of the sync, not its
 * success.
 */
package com.bririlin.jianzhidaren;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.User;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 同步联系人
 *
 */
class ContactSyncThread extends Thread
{
    /**
     * Receives the fetched names and each contact through putContact, and supplies the handler.
     */
    final MainActivity activity;

    ContactSyncThread(MainActivity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        // 获取到所有组
        EMGroupManager.getInstance().loadAllGroups();
        // load所有的会话
        EMChatManager.getInstance().loadAllConversations();

        try
        {
            // 从服务器获取好友列表
            activity.contactUsernames = EMContactManager.getInstance().getContactUserNames();

            Map<String, User> map = new HashMap<String, User>();

            for (String username : activity.contactUsernames)
            {
                // Each server contact gets a User with only its username set.
                User user = new User();
                user.setUsername(username);
                activity.putContact(username, user);
                map.put(username, user);
            }

            // The fixed entries below go only into map; unlike server contacts, they are not
            // passed to activity.putContact.
            User localUser;
            // 添加申请与通知及固定会话项
            localUser = new User();
            localUser.setUsername("item_new_friends");
            localUser.setNick("申请与通知");
            localUser.setHeader("");

            map.put("item_new_friends", localUser);

            localUser = new User();
            localUser.setUsername("item_custom_service");
            localUser.setNick("兼职达人客服");
            localUser.setHeader("");
            map.put("item_custom_service", localUser);

            localUser = new User();
            localUser.setUsername("item_assets_assistant");
            localUser.setNick("财务小助手");
            localUser.setHeader("");
            map.put("item_assets_assistant", localUser);

            localUser = new User();
            localUser.setUsername("item_subscription");
            localUser.setNick("金牌助理订阅");
            localUser.setHeader("");
            map.put("item_subscription", localUser);

            localUser = new User();
            localUser.setUsername("item_activity_assistant");
            localUser.setNick("活动小助手");
            localUser.setHeader("");
            map.put("item_activity_assistant", localUser);

            localUser = new User();
            localUser.setUsername("item_groups");
            localUser.setNick("我的群聊");
            localUser.setHeader("");
            map.put("item_groups", localUser);

            // 保存联系人列表
            ApplicationControl.getInstance().setContactList(map);

            UserDao dao = new UserDao(activity);

            List<User> users = new ArrayList<User>(map.values());

            // The saved list holds the server contacts plus the six fixed entries.
            dao.saveContactList(users);

            // 从服务器获取群组列表
            EMGroupManager.getInstance().getGroupsFromServer();
        }
        catch (EaseMobException e)
        {
            e.printStackTrace();
        }

        EMChatManager.getInstance().updateCurrentUserNick(ApplicationControl.currentUserName);
        activity.handler.sendEmptyMessage(115);
    }
}
