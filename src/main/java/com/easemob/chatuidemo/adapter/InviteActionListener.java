/*
 * Each instance is tied to one row's message and one choice. A click passes both to
 * NewFriendsMsgAdapter.answer, which calls the contact manager and stores the new status.
 */
package com.easemob.chatuidemo.adapter;

import android.view.View;

import com.easemob.chatuidemo.domain.InviteMessage;

/**
 * The agree or refuse button of one friend request row.
 */
class InviteActionListener implements View.OnClickListener {
	final NewFriendsMsgAdapter adapter;
	private final InviteMessage msg;
	/**
	 * true for the agree button, false for the refuse button.
	 */
	private final boolean agree;

	InviteActionListener(NewFriendsMsgAdapter adapter, InviteMessage msg, boolean agree) {
		this.adapter = adapter;
		this.msg = msg;
		this.agree = agree;
	}

	@Override
	public void onClick(View v) {
		adapter.answer(msg, agree);
	}
}
