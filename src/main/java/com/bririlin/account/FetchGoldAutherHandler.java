/*
 * Receives the codes posted by FetchGoldAutherLoadThread on the UI thread: 0 shows the wait
 * indicator, 2 and 3 hide it and toast, and 1 hides it, resets the stored per-user earnest-money
 * state and closes the screens.
 */
package com.bririlin.account;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

/**
 * Shows the retrieval's progress on the UI thread. Once returned, the user's earnest-money flags
 * are cleared and the earnest-money screens close.
 */
class FetchGoldAutherHandler extends Handler {

	final FetchGoldAutherActivity activity;

	FetchGoldAutherHandler(FetchGoldAutherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.showWait(true);
			break;
		case 1:
			activity.showWait(false);
			// Keys are prefixed with the user id, so only this user's amount becomes 0 and flag
			// false; commit writes synchronously before the screens close.
			SharedPreferences.Editor editor = activity.prefs.edit();
			editor.putInt(activity.userId + "earnest_money", 0);
			editor.putBoolean(activity.userId + "haschengyijin", false);
			editor.commit();
			activity.showToast((String) msg.obj);
			// The completion screen's static instance is null when that screen is not open.
			if (GoldAutherCompleteActivity.instance != null) {
				GoldAutherCompleteActivity.instance.finish();
			}
			activity.finish();
			break;
		case 2:
			activity.showWait(false);
			activity.showToast("\u7f51\u7edc\u5f02\u5e38\uff0c\u53d6\u56de\u5931\u8d25");
			break;
		case 3:
			activity.showWait(false);
			activity.showToast((String) msg.obj);
			break;
		}
	}
}
