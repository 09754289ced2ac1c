/*
 * Handles a tap on the add-friend control of one search result row. If the row's uid is the user's
 * own id, or that uid is already in the contact list, it opens the AlertDialog activity with a
 * message and stops. Otherwise it asks the adapter to show its add-friend dialog for that
 * position.
 */
package com.bririlin.adapter;

import android.content.Intent;
import android.view.View;

import com.easemob.chatuidemo.activity.AlertDialog;
import com.bririlin.jianzhidaren.ApplicationControl;

class AddFriendClickListener2 implements View.OnClickListener {
	final HuanxingSearchUserAdapter adapter;
	private final int position;

	AddFriendClickListener2(HuanxingSearchUserAdapter adapter,int position) {
		this.adapter=adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (ApplicationControl.getInstance().getHXId()
				.equals(adapter.list.get(position).getUid())) {
			adapter.context.startActivity(new Intent(adapter.context, AlertDialog.class).putExtra("msg",
					"不能添加自己"));
			return;
		}

		// The contact list is keyed by uid, so containsKey is the existing-friend check.
		if (ApplicationControl.getInstance().getContactList()
				.containsKey(adapter.list.get(position).getUid())) {
			// 提示已在好友列表中,无需添加
			adapter.context.startActivity(new Intent(adapter.context, AlertDialog.class).putExtra("msg",
					"此用户已是你的好友"));
			return;
		}
		adapter.showAlertDialog("添加好友", "添加好友", position);
	}
}
