/*
 * Handles the result of an asynchronous chat-server login started from the registration activity.
 * Both callbacks do nothing unless the activity's loggingIn flag is still set. On failure it posts
 * a failure task to the UI thread. On success it records the account in the application singleton,
 * loads groups and conversations, and builds a contact map from the server's contact names plus
 * six fixed entries. It keeps that map in memory and in the local database, saves the pending
 * registration values to the activity's preferences, posts a refresh task, and finishes the
 * activity with a result.
 */
package com.bririlin.jianzhidaren;

import android.app.ProgressDialog;
import android.content.SharedPreferences;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.User;
import com.easemob.util.EMLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Work that touches dialogs or views is posted through runOnUiThread rather than done directly in
 * these callbacks.
 */
class ImLoginCallback implements EMCallBack {
	final RegisterInfoOneActivity activity;
	private final String userName;
	private final String nickName;
	private final ProgressDialog progressDialog;
	ImLoginCallback(RegisterInfoOneActivity activity,String userName,String nickName,ProgressDialog progressDialog) {
		this.activity = activity;
		this.userName= userName;
		this.nickName= nickName;
		this.progressDialog= progressDialog;
	}

	@Override
	public void onError(int code, String message) {
		// Checking the flag drops a failure that arrives after login was abandoned, so no failure
		// task is posted then.
		if (this.activity.loggingIn) {
			this.activity.runOnUiThread(new ImLoginFailureTask(this,progressDialog));
		}
	}

	@Override
	public void onProgress(int progress, String status) {
	}

	@Override
	public void onSuccess()  {
		if (this.activity.loggingIn) {
			ApplicationControl.getInstance().setHXId(userName);
			ApplicationControl.getInstance().setPassword(nickName);
	
			// The dialog's message is updated before the slower group, conversation and contact
			// loading begins.
			this.activity.runOnUiThread(new SetProgressMessageTask(this,progressDialog));
	
	
			try {
				EMGroupManager.getInstance().loadAllGroups();
				EMChatManager.getInstance().loadAllConversations();
	
				
				List<String> usernames;
				usernames = EMContactManager.getInstance().getContactUserNames();
				
				Map<String, User> userlist = new HashMap<String, User>();
	
				// The map is keyed by username, so a repeated name keeps only its last User, and
				// each contact gets its header from the activity.
				for (String username : usernames) {
					User user = new User();
					user.setUsername(username);
					userlist.put(username, user);
					
					this.activity.assignContactHeader(username,user) ;
				}
	
				// These fixed entries are put after the loop, so a real contact with the same key
				// would be replaced by them.
				User newFriends = new User();
				newFriends.setUsername("item_new_friends");
				newFriends.setNick("申请与通知");
				newFriends.setHeader("");
				userlist.put("item_new_friends", newFriends);
	
				// 添加"兼职达人客服"
				User customUser = new User();
				customUser.setUsername("item_custom_service");
				customUser.setNick("兼职达人客服");
				customUser.setHeader("");
				userlist.put("item_custom_service", customUser);
	
				// 添加"财务小助手"
				User assistantUser = new User();
				assistantUser.setUsername("item_assets_assistant");
				assistantUser.setNick("财务小助手");
				assistantUser.setHeader("");
				userlist.put("item_assets_assistant", assistantUser);
	
				// 添加"金牌助理订阅"
				User goldUser = new User();
				goldUser.setUsername("item_subscription");
				goldUser.setNick("金牌助理订阅");
				goldUser.setHeader("");
				userlist.put("item_subscription", goldUser);
	
				// 添加"活动小助手"
				User activityUser = new User();
				activityUser.setUsername("item_activity_assistant");
				activityUser.setNick("活动小助手");
				activityUser.setHeader("");
				userlist.put("item_activity_assistant", activityUser);
	
				
				// 添加"群聊"
				User groupUser = new User();
				groupUser.setUsername("item_groups");
				groupUser.setNick("我的群聊");
				groupUser.setHeader("");
				userlist.put("item_groups", groupUser);
				
				// 存入内存
				ApplicationControl.getInstance().setContactList(userlist);
				// 存入db
				UserDao dao = new UserDao(this.activity);
				List<User> users = new ArrayList<User>(userlist.values());
				dao.saveContactList(users);
				
	
				EMGroupManager.getInstance().getGroupsFromServer();
	
	
			} catch (Exception e) {
				e.printStackTrace();
			}
	
			// 更新当前用户的nickname
			boolean updatenick = EMChatManager.getInstance()
					.updateCurrentUserNick(
					ApplicationControl.currentUserName);
			if (!updatenick) {
				EMLog.e("LoginActivity", "update current user nick fail");
			}
	
			// The dialog is dismissed only while the activity is not already finishing.
			if (!this.activity.isFinishing())
				progressDialog.dismiss();
	
	    	
			SharedPreferences.Editor editor = this.activity.preferences.edit();
			editor.putString("userId", "" + this.activity.pendingState);
			editor.putString("token", this.activity.pendingUser);
			editor.putString("IM_PASSWORD", this.activity.pendingToken);
			editor.putString("IM_USERID", this.activity.pendingPhone);
			editor.putString("IM_AVATAR", this.activity.pendingPassword);
			editor.putString("IM_NIKENAME", this.activity.username);
			editor.putString("remember_tele",this.activity.telephone);
			// The remembered password entry is overwritten with an empty value.
			editor.putString("remember_pwd", "");
			
			// commit writes synchronously, so the values are on disk before the refresh task is
			// posted.
			editor.commit();
	    	
	    	
		    this.activity.runOnUiThread(new RefreshMainTask(this));
		    
			// -1 equals Activity.RESULT_OK, which tells the caller that registration login
			// succeeded.
			this.activity.setResult(-1);
			this.activity.finish();

		}
		
	}
		
	
	
}
