/*
 * Turns a list of contact usernames into a username-to-User map and adds six fixed list entries
 * with empty headers. It stores the map in ApplicationControl and saves it through UserDao, then
 * fetches the user's groups from the server. An EaseMobException from any call in the block is
 * only printed, and steps already done are not undone.
 */
package com.bririlin.jianzhidaren;

import com.easemob.chat.EMGroupManager;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.User;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 保存联系人列表并获取群组的工作线程
 */
class ContactsLoadThread extends Thread {
    final MainActivity activity;

    /**
     * This is a raw list whose items are cast to String one at a time. An element of any other
     * type throws ClassCastException, which the catch below does not handle.
     */
    private final List contacts;

    ContactsLoadThread(MainActivity activity, List contacts) {
        this.activity = activity;
        this.contacts = contacts;
    }

    @Override
    public void run() {
        try {
            Map<String, User> userList = new HashMap<String, User>();
            // The map is keyed by username, so a duplicate name keeps a single entry. An empty
            // list still produces the six fixed entries below.
            for(Object contact : contacts) {
                String username = (String) contact;

                User newFriends = new User();
                newFriends.setUsername(username);
                activity.setUserHeader(username, newFriends);
                userList.put(username, newFriends);
            }
            // "申请与通知"
            User newFriends = new User();
            // The fixed entries are added after the real contacts. A contact whose username
            // matches one of these keys is therefore replaced by the fixed entry.
            newFriends.setUsername("item_new_friends");
            newFriends.setNick("申请与通知");
            newFriends.setHeader("");
            userList.put("item_new_friends", newFriends);
            // "兼职达人客服"
            User customerService = new User();
            customerService.setUsername("item_custom_service");
            customerService.setNick("兼职达人客服");
            customerService.setHeader("");
            userList.put("item_custom_service", customerService);
            // "财务小助手"
            User financeAssistant = new User();
            financeAssistant.setUsername("item_assets_assistant");
            financeAssistant.setNick("财务小助手");
            financeAssistant.setHeader("");
            userList.put("item_assets_assistant", financeAssistant);
            // "金牌助理订阅"
            User subscription = new User();
            subscription.setUsername("item_subscription");
            subscription.setNick("金牌助理订阅");
            subscription.setHeader("");
            userList.put("item_subscription", subscription);
            // "活动小助手"
            User activityAssistant = new User();
            activityAssistant.setUsername("item_activity_assistant");
            activityAssistant.setNick("活动小助手");
            activityAssistant.setHeader("");
            userList.put("item_activity_assistant", activityAssistant);
            // "我的群聊"
            User groupUser = new User();
            groupUser.setUsername("item_groups");
            groupUser.setNick("我的群聊");
            groupUser.setHeader("");
            userList.put("item_groups", groupUser);

            // The map is published in memory first. Its values are then copied into a list,
            // because saveContactList takes a List rather than a Map.
            ApplicationControl.getInstance().setContactList(userList);
            //保存好友list
            Collection<User> users = userList.values();
            UserDao dao = new UserDao(activity);
            List<User> userList1 = new ArrayList<User>(users);
            dao.saveContactList(userList1);

            //获取群组列表
            EMGroupManager.getInstance().getGroupsFromServer();
        } catch (EaseMobException e) {
            e.printStackTrace();
        }
    }
}
