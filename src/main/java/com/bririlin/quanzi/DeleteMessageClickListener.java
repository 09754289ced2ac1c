/*
 * Dialog button handler that closes the dialog, starts deleting the shown user as a friend, and
 * removes that user's stored invite messages.
 */
package com.bririlin.quanzi;

import android.content.DialogInterface;

import com.easemob.chatuidemo.db.InviteMessgeDao;

class DeleteMessageClickListener implements DialogInterface.OnClickListener {

	final UserInfo info;

	DeleteMessageClickListener(UserInfo info) {
		this.info = info;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		info.deleteFriend(info.userHxId);
		new InviteMessgeDao(info).deleteMessage(info.userHxId);
	}
}
