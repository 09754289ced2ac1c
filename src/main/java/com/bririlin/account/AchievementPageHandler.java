/*
 * UI-thread handler for achievement pages that hides the wait indicator first. Code 1 passes the
 * total (arg1), the list (obj, possibly null) and the last-page flag (arg2 == 1) to onPageLoaded.
 * Codes 2 and 3 stop the shared list view's refresh and load-more, then show a toast.
 */
package com.bririlin.account;

import android.os.Handler;
import android.os.Message;

import com.rallano.model.AchievementItem;

import java.util.List;

/**
 * Shows an achievement page on the UI thread; codes come from AchievementResponseListener.
 */
class AchievementPageHandler extends Handler {

	final MyAchieveActivity2 activity;

	AchievementPageHandler(MyAchieveActivity2 activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		activity.showWait(false);
		switch (msg.what) {
		case 1:
			activity.onPageLoaded(msg.arg1, (List<AchievementItem>) msg.obj, msg.arg2 == 1);
			break;
		case 2:
			MyAchieveActivity2.listView.stopRefresh();
			MyAchieveActivity2.listView.stopLoadMore();
			activity.showToast((String) msg.obj);
			break;
		case 3:
			MyAchieveActivity2.listView.stopRefresh();
			MyAchieveActivity2.listView.stopLoadMore();
			activity.showToast("\u901a\u8baf\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
			break;
		}
	}
}
