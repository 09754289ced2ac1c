/*
 * Routes a tap on a contact row by its username. Two reserved usernames open the
 * requests-and-notifications screen or the group list; any other username opens a chat with that
 * user.
 */
package com.bririlin.quanzi;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.chatuidemo.activity.ChatActivity2;
import com.easemob.chatuidemo.activity.GroupsActivity;
import com.easemob.chatuidemo.activity.NewFriendsMsgActivity;
import com.easemob.chatuidemo.domain.User;
import com.bririlin.jianzhidaren.ApplicationControl;

class ContactItemClickListener implements AdapterView.OnItemClickListener {

	final MyContactlistFragment fragment;

	ContactItemClickListener(MyContactlistFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String username = fragment.contactAdapter.getItem(position)
				.getUsername();
		// Opening the requests screen resets the unread count on the reserved entry in the global
		// contact map; that entry must exist or this throws.
		if ("item_new_friends".equals(username)) {
			// 进入申请与通知页面
			User user = (User) ApplicationControl.getInstance().getContactList()
					.get("item_new_friends");
			user.setUnreadMsgCount(0);
			fragment.startActivity(new Intent(fragment,
					NewFriendsMsgActivity.class));
		} else if ("item_groups".equals(username)) {
			// 进入群聊页面
			fragment.startActivity(new Intent(fragment, GroupsActivity.class));
		} else {
			// 进入聊天页面
			fragment.startActivity(new Intent(fragment, ChatActivity2.class)
					.putExtra("userId",
							fragment.contactAdapter.getItem(position)
									.getUsername()));
		}
	}
}
