/*
 * Background thread that posts one statistics record for the activity id, reached through the
 * OpenChatRunnable and then its GroupJoinRunnable. It skips null or empty ids.
 */
package com.bririlin.guangchang;

import com.albefen.util.ShareUtil;
import com.bririlin.api.ApiUrls;

class ChatStatThread extends Thread {

	final OpenChatRunnable joinRunnable;

	ChatStatThread(OpenChatRunnable joinRunnable) {
		this.joinRunnable = joinRunnable;
	}

	@Override
	public void run() {
		if (joinRunnable.joinTask.activity.activityId != null
				&& !"".equals(joinRunnable.joinTask.activity.activityId)) {
			ShareUtil.postStatistics("",
					joinRunnable.joinTask.activity.activityId,
					ApiUrls.STATISTICS_URL);
		}
	}
}
