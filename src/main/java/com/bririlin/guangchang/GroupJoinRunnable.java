/*
 * Fetches the activity's apply chat group from the server and posts each UI step to the UI thread
 * with runOnUiThread. The wait indicator is queued first. A fetched group goes to
 * OpenChatRunnable; if the fetch throws, JoinGroupFailureRunnable is queued instead.
 */
package com.bririlin.guangchang;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;

class GroupJoinRunnable implements Runnable {

	final ActivityDetailActivity activity;

	GroupJoinRunnable(ActivityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			activity.runOnUiThread(new ShowWaitRunnable(this));
			// 如果群组不存在，则调用此方法会抛出异常
			EMGroup group = EMGroupManager.getInstance().getGroupFromServer(
					activity.activityInfo.getApply_group_id());
			// Reached only when the fetch returned a group, which is handed on so the UI step need
			// not fetch it again.
			activity.runOnUiThread(new OpenChatRunnable(this, group));
		} catch (EaseMobException e) {
			e.printStackTrace();
			activity.runOnUiThread(new JoinGroupFailureRunnable(this));
		}
	}
}
