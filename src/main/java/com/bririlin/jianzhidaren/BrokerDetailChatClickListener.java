/*
 * Decides what a chat tap does on the broker page. Guests get a login prompt, and friends open a
 * chat keyed by the broker's company id. Everyone else gets a dialog offering to add the broker as
 * a friend.
 */
package com.bririlin.jianzhidaren;

import android.content.Intent;
import android.view.View;

import com.easemob.chatuidemo.activity.ChatActivity2;
import com.bririlin.ui.widget.DialogUtils;

class BrokerDetailChatClickListener implements View.OnClickListener {
	final BrokerDetailActivity activity;
	
	BrokerDetailChatClickListener(BrokerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.userId == null || "".equals(activity.userId)) {
			DialogUtils.showAlertDialog(activity, activity, "您还没有登录，注册登录后才可以查看哦！", "注册登录", "取消", "注册登录");
			return;
			
		} else {
			if (activity.isFriend) {
				// When companyId equals "jianzhidaren", the tap does nothing, even for a friend.
				if (!"jianzhidaren".equals(activity.companyId))
					activity.startActivity(new Intent(activity,
							ChatActivity2.class).putExtra("userId",
							activity.companyId));
			} else
				activity.showAlertDialog("留言","添加好友");
		}
	}
}
