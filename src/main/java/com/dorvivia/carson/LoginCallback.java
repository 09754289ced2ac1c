/*
 * Finishes an IM login for Activity01. Each callback acts only while the activity's isRequesting
 * flag is set. A failure posts a failure runnable to the UI thread. A success stores the login
 * values in ApplicationControl and loads groups and conversations. It then builds a contact map
 * from the server's contact names plus three fixed entries and saves that map in memory and in the
 * database. Last, it saves the session values to SharedPreferences and closes the activity with
 * RESULT_OK.
 */
package com.dorvivia.carson;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.User;
import com.easemob.util.EMLog;
import com.bririlin.jianzhidaren.ApplicationControl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class LoginCallback implements EMCallBack {
    final Activity01        activity;
    private final String    password;
    private final String    username;
    private final ProgressDialog     dialog;
    
    LoginCallback(Activity01 activity1, String password1, String username1, ProgressDialog dialog1) {
        activity = activity1;
        password = password1;
        username = username1;
        dialog = dialog1;
    }

    @Override
    public void onError(int i, String s) {
        // A callback that arrives after the activity stops requesting is ignored, so the failure
        // UI never runs for a login nobody is waiting on.
        if (activity.isRequesting) {
            activity.runOnUiThread(new LoginFailureRunnable(this, dialog));
        }
    }

    /**
     * Progress reports are ignored.
     */
    @Override
    public void onProgress(int i, String s) {}

    @Override
    public void onSuccess() {
        if (activity.isRequesting) {
            ApplicationControl.getInstance().setHXId(password);
            ApplicationControl.getInstance().setPassword(username);
            activity.runOnUiThread(new LoginDialogMessageRunnable(this, dialog));

            // Any exception in this block is printed and swallowed. The nick update, saving the
            // preferences and finishing still run afterwards.
            try {
                // 加载组列表
                EMGroupManager.getInstance().loadAllGroups();
                // 加载会话列表
                EMChatManager.getInstance().loadAllConversations();
                // 取好友列表并保存好友列表到本地
                List<String> usernames = EMContactManager.getInstance().getContactUserNames();
                // Keyed by username, so a repeated name ends up as one entry, and the last put
                // wins.
                Map<String, User> userlist = new HashMap<String, User>();

                // The loop variable hides the username field inside this loop.
                for (String username : usernames) {
                    User user = new User();
                    user.setUsername(username);
                    activity.saveContact(username, user);
                    userlist.put(username, user);
                }

                // 添加user"申请与通知"
                User newFriends = new User();
                // The fixed entries are added after the real contacts, so a contact with one of
                // these keys is replaced by the fixed entry.
                newFriends.setUsername("item_new_friends");
                String strChat = "申请与通知";
                newFriends.setNick(strChat);
                newFriends.setHeader("");
                userlist.put("item_new_friends", newFriends);
                //官方账户
                User guanfang = new User();
                guanfang.setUsername("item_guanfang_account");
                guanfang.setNick("官方帐号");
                guanfang.setHeader("");
                userlist.put("item_guanfang_account", guanfang);
                // 添加"群聊"
                User groupUser = new User();
                String strGroup = "我的群聊";
                groupUser.setUsername("item_groups");
                groupUser.setNick(strGroup);
                groupUser.setHeader("");
                userlist.put("item_groups", groupUser);

             
                // 存入内存
                ApplicationControl.getInstance().setContactList(userlist);
                // 存入db
                UserDao dao = new UserDao(activity);
                // The map's values are copied into a list to pass to saveContactList.
                List<User> users = new ArrayList<User>(userlist.values());
                dao.saveContactList(users);

                //获取群聊列表
                EMGroupManager.getInstance().getGroupsFromServer();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 更新当前用户的nickname
            boolean updatenick = EMChatManager.getInstance().updateCurrentUserNick(
                    ApplicationControl.currentUserName);
            // A failed nick update is only logged and does not stop the login.
            if (!updatenick) {
                EMLog.e("LoginActivity", "update current user nick fail");
            }

            // The dialog is dismissed only while the activity is not already finishing.
            if (!activity.isFinishing()) {
                dialog.dismiss();
            }

            SharedPreferences.Editor edit = activity.prefs.edit();

            // Appending "" turns userId into a String whatever its type.
            edit.putString("userId", activity.userId + "");
            edit.putString("token", activity.token);
            edit.putString("IM_PASSWORD", activity.imPassword);
            edit.putString("IM_USERID", activity.imUserId);
            edit.putString("IM_AVATAR", activity.imAvatar);
            edit.putString("IM_NIKENAME", activity.imNickname);
            edit.putString("remember_tele", activity.telephone);

            // An empty string is stored as the password, while the phone number is kept.
            edit.putString("remember_pwd", "");
            // commit writes synchronously, and its boolean result is not checked.
            edit.commit();

            // The result is set before finish so that the caller receives RESULT_OK.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
