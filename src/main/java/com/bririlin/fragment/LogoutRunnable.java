/*
 * Finishes logout on the UI thread. It blanks the stored user id and token and resets the shared
 * cached list. It then opens the login screen flagged as coming from exit and closes the settings
 * screen.
 */
package com.bririlin.fragment;

import android.content.Intent;
import android.content.SharedPreferences;

import com.albefen.config.AppConfig;
import com.bririlin.jianzhidaren.FindPJLoginActivity;

import java.util.ArrayList;

class LogoutRunnable implements Runnable {

	final LogoutCallback callback;
	
	LogoutRunnable(LogoutCallback parentCallback) {
		callback = parentCallback;
	}
	
	@Override
	public void run() {
		SharedPreferences.Editor editor = callback.logoutListener.activity.preferences.edit();
		editor.putString("userId", "");
		editor.putString("token", "");
		// commit writes synchronously, so the blank id is stored before the login screen starts.
		editor.commit();
		AppConfig.cachedList = new ArrayList<>();
		callback.logoutListener.activity.startActivity(new Intent(
				callback.logoutListener.activity, FindPJLoginActivity.class)
				.putExtra("isFromExit", true));
		callback.logoutListener.activity.finish();
	}

}
