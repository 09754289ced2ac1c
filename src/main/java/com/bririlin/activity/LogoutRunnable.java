/*
 * Clears the local session after a successful logout: userId and token become empty, which Set
 * treats as a visitor, the cached list is replaced, and the login screen starts with isFromExit
 * before Set finishes.
 */
package com.bririlin.activity;

import android.content.Intent;
import android.content.SharedPreferences;

import com.albefen.config.AppConfig;
import com.bririlin.jianzhidaren.FindPJLoginActivity;

import java.util.ArrayList;

class LogoutRunnable implements Runnable {
	final LogoutCallback callback;

	LogoutRunnable(LogoutCallback callback) {
		this.callback = callback;
	}

	public void run() {
		SharedPreferences.Editor editor = callback.confirmListener.settings.prefs.edit();
		editor.putString("userId", "");
		editor.putString("token", "");
		// commit writes synchronously, so the cleared values are stored before the login screen
		// starts.
		editor.commit();
		AppConfig.cachedList = new ArrayList<>();
		callback.confirmListener.settings.startActivity(new Intent(
				callback.confirmListener.settings, FindPJLoginActivity.class)
				.putExtra("isFromExit", true));
		callback.confirmListener.settings.finish();
	}
}
