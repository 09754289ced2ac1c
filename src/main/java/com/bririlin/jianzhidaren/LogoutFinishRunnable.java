/*
 * Runs on the UI thread after a successful logout. It blanks the stored userId and token, replaces
 * AppConfig.cachedList with a new empty list, and finishes the LaheiPageActivity that started the
 * logout.
 */
package com.bririlin.jianzhidaren;

import android.content.SharedPreferences;

import com.albefen.config.AppConfig;

import java.util.ArrayList;

class LogoutFinishRunnable implements Runnable {
    final LogoutCallback callback;

    LogoutFinishRunnable(LogoutCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        SharedPreferences.Editor editor = callback.owner.activity.preferences.edit();
        editor.putString("userId", "");
        editor.putString("token", "");
        editor.commit();
        AppConfig.cachedList = new ArrayList<>();
        callback.owner.activity.finish();
    }
}
