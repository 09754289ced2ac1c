package com.bririlin.jianzhidaren;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;

import com.albefen.config.AppConfig;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMGroupManager;

/**
 * The chat login that follows the server login of FindPJLoginActivity: on success it loads the
 * contacts, saves the login, tags the push alias and closes the login screen (run() on the UI
 * thread); on failure the screen stays with a message and the login button works again.
 */
class LoginActivity implements EMCallBack, Runnable {
	final FindPJLoginActivity activity;
	private volatile boolean loggedIn = false;

	LoginActivity(FindPJLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		ApplicationControl.getInstance().setHXId(activity.imUserId);
		ApplicationControl.getInstance().setPassword(activity.imPassword);
		try {
			EMGroupManager.getInstance().loadAllGroups();
			EMChatManager.getInstance().loadAllConversations();
			new ContactsLoadThread(MainActivity.instance, EMContactManager.getInstance().getContactUserNames()).start();
		} catch (Exception e) {
			e.printStackTrace();
			activity.runOnUiThread(new LogoutOnLoginFailRunnable(this));
			activity.runOnUiThread(this);
			return;
		}
		EMChatManager.getInstance().updateCurrentUserNick(activity.imNickname);

		SharedPreferences.Editor editor = activity.settings.edit();
		editor.putString("userId", String.valueOf(activity.userId));
		editor.putString("token", activity.loginToken);
		editor.putString("IM_PASSWORD", activity.imPassword);
		editor.putString("IM_USERID", activity.imUserId);
		editor.putString("IM_AVATAR", activity.imAvatar);
		editor.putString("IM_NIKENAME", activity.imNickname);
		editor.putString("remember_tele", activity.telephone);
		editor.putString("remember_pwd", "");
		editor.commit();
		AppConfig.setCurrentUser(activity.imUserId);
		ApplicationControl.currentUserName = activity.imNickname;

		Set<String> tags = new HashSet<String>();
		tags.add(activity.settings.getString("city", "深圳"));
		JPushInterface.setAliasAndTags(activity.getApplicationContext(), String.valueOf(activity.userId), tags,
				new TagAliasResultCallback(this));
		loggedIn = true;
		activity.runOnUiThread(new RefreshMyTabRunnable(this));
		activity.runOnUiThread(this);
	}

	@Override
	public void onError(int code, String message) {
		activity.runOnUiThread(new ShowLoginFailRunnable(this));
		activity.runOnUiThread(this);
	}

	@Override
	public void onProgress(int progress, String status) {
	}

	/** Closes the login screen once everything is saved, or lets the user try again. */
	@Override
	public void run() {
		if (!loggedIn) {
			activity.loginButton.setClickable(true);
		} else if (!activity.isFinishing()) {
			activity.showWait(false);
			activity.showToast("登录成功");
			activity.setResult(android.app.Activity.RESULT_OK);
			activity.finish();
		}
	}
}
