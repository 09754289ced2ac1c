/*
 * Runs on the UI thread with the fetched group and opens ChatActivity2 for the activity's apply
 * group. If the current chat user is not among the members, it first starts a statistics post and
 * joins the group. A join failure queues ToastErrorRunnable, which hides the wait indicator and
 * shows a toast. On both success paths, the wait indicator is hidden before the chat screen
 * starts.
 */
package com.bririlin.guangchang;

import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chatuidemo.activity.ChatActivity2;
import com.easemob.exceptions.EaseMobException;

class OpenChatRunnable implements Runnable {

	final GroupJoinRunnable joinTask;
	/**
	 * Group as fetched by GroupJoinRunnable; only its member list is read here.
	 */
	private final EMGroup group;

	OpenChatRunnable(GroupJoinRunnable joinTask, EMGroup group) {
		this.joinTask = joinTask;
		this.group = group;
	}

	@Override
	public void run() {

		// 判断用户是否加入该群
		if (!group.getMembers().contains(EMChatManager.getInstance().getCurrentUser())) {
			// 不在群聊列表中则加入群
			try {
				// 进行群统计
				new ChatStatThread(this).start();

				// The statistics thread is already started at this point, so the post goes out
				// even when this join then throws.
				EMGroupManager.getInstance().joinGroup(
						joinTask.activity.activityInfo.getApply_group_id());
				joinTask.activity.showWait(false);
				Intent intent = new Intent(joinTask.activity,
						ChatActivity2.class);
				// The same three extras are set in both branches, so ChatActivity2 gets the same
				// input whether or not a join was needed.
				intent.putExtra("chatType", 2);
				intent.putExtra("groupId",
						joinTask.activity.activityInfo.getApply_group_id());
				intent.putExtra("activity_id", joinTask.activity.activityId);
				joinTask.activity.startActivity(intent);
			} catch (EaseMobException e) {
				e.printStackTrace();
				// 错误提示
				joinTask.activity.runOnUiThread(new ToastErrorRunnable(this));
			}
		} else {
			// 在群聊天列表中则直接进入群聊天页面
			joinTask.activity.showWait(false);
			Intent intent = new Intent(joinTask.activity, ChatActivity2.class);
			intent.putExtra("chatType", 2);
			intent.putExtra("groupId",
					joinTask.activity.activityInfo.getApply_group_id());
			intent.putExtra("activity_id", joinTask.activity.activityId);
			joinTask.activity.startActivity(intent);
		}
	}
}
