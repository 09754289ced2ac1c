package com.easemob.chatuidemo;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.User;

import java.util.HashMap;
import java.util.Map;

/**
 * Ties the app to the chat service: starts it, logs the saved chat user back in, keeps the contact
 * list in memory and the chat id and password in SharedPreferences.
 */
public class DemoHXSDKHelper {
	private static final String PREF_USERNAME = "username";
	private static final String PREF_PWD = "pwd";
	private static DemoHXSDKHelper instance;

	private Context appContext;
	private Map<String, User> contactList;
	private String hxId;
	private String password;

	/**
	 * Every construction replaces the static instance. getInstance returns the latest helper, or
	 * null before any is made.
	 */
	public DemoHXSDKHelper() {
		instance = this;
	}

	public static DemoHXSDKHelper getInstance() {
		return instance;
	}

	/**
	 * Until this sets appContext, the getters return only what is in memory and the setters do not
	 * write to preferences.
	 */
	public synchronized void onInit(Context context) {
		appContext = context;
		EMChat.getInstance().init(context);
		String id = getHXId();
		String pwd = getPassword();
		// Logs back in only when both id and password are saved and the chat service has no
		// current user.
		if (id != null && pwd != null && EMChatManager.getInstance().getCurrentUser() == null) {
			EMChatManager.getInstance().login(id, pwd, new EMCallBack() {
				@Override
				public void onSuccess() {
					EMChatManager.getInstance().loadAllConversations();
				}

				@Override
				public void onError(int code, String message) {
					// A failed automatic login removes the saved password. isLogined then turns
					// false and the next start does not retry.
					setPassword(null);
				}

				@Override
				public void onProgress(int progress, String status) {
				}
			});
		}
	}

	private SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(appContext);
	}

	/** True while a chat user and password are saved, that is from login until logout. */
	public boolean isLogined() {
		return getHXId() != null && getPassword() != null;
	}

	/** The contacts in memory; once a chat user is known they are first read from the database. */
	public synchronized Map<String, User> getContactList() {
		// While no chat user is known, an empty map is returned without caching it, so the
		// database is read once a user id exists.
		if (contactList == null) {
			if (getHXId() == null) {
				return new HashMap<String, User>();
			}
			contactList = new UserDao(appContext).getContactList();
		}
		return contactList;
	}

	public synchronized void setContactList(Map<String, User> contactList) {
		this.contactList = contactList;
	}

	public synchronized String getHXId() {
		// The saved value is cached after the first non-null read. While nothing is saved, each
		// call reads preferences again.
		if (hxId == null && appContext != null) {
			hxId = prefs().getString(PREF_USERNAME, null);
		}
		return hxId;
	}

	public synchronized void setHXId(String hxId) {
		this.hxId = hxId;
		if (appContext != null) {
			prefs().edit().putString(PREF_USERNAME, hxId).commit();
		}
	}

	public synchronized String getPassword() {
		if (password == null && appContext != null) {
			password = prefs().getString(PREF_PWD, null);
		}
		return password;
	}

	public synchronized void setPassword(String password) {
		this.password = password;
		if (appContext != null) {
			// null removes the key, so getPassword falls back to null.
			if (password == null) {
				prefs().edit().remove(PREF_PWD).commit();
			} else {
				prefs().edit().putString(PREF_PWD, password).commit();
			}
		}
	}

	/** Logs out of the chat service, forgets the password and contacts, then tells the callback. */
	public void logout(final EMCallBack callback) {
		EMChatManager.getInstance().logout(new EMCallBack() {
			@Override
			public void onSuccess() {
				// Password and contacts are cleared only on success, and the saved user id stays.
				// A failed logout keeps everything.
				setPassword(null);
				setContactList(null);
				if (callback != null) {
					callback.onSuccess();
				}
			}

			@Override
			public void onError(int code, String message) {
				if (callback != null) {
					callback.onError(code, message);
				}
			}

			@Override
			public void onProgress(int progress, String status) {
			}
		});
	}
}
