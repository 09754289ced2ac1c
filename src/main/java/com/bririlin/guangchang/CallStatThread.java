/*
 * Background thread that posts one statistics record for the activity id reached through its
 * CallDialogClickListener, and skips null or empty ids.
 */
package com.bririlin.guangchang;

import com.albefen.util.ShareUtil;
import com.bririlin.api.ApiUrls;

class CallStatThread extends Thread {

	final CallDialogClickListener listener;

	CallStatThread(CallDialogClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		if (listener.activity.activityId != null
				&& !"".equals(listener.activity.activityId)) {
			ShareUtil.postStatistics("", listener.activity.activityId,
					ApiUrls.STATISTICS_URL);
		}
	}
}
