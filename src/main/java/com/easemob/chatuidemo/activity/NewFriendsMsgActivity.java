/*
 * Shows the stored invitation messages in the order InviteMessgeDao returns them, newest first,
 * and lets pending friend requests be answered from their rows. The list is read once in onCreate
 * and is not reloaded on resume. The back area closes the screen.
 */
package com.easemob.chatuidemo.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;
import com.easemob.chatuidemo.adapter.NewFriendsMsgAdapter;
import com.easemob.chatuidemo.db.InviteMessgeDao;

/**
 * Friend requests and group notices received ("申请与通知"); a friend request can be agreed to
 * or refused here.
 */
public class NewFriendsMsgActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_new_friends_msg);
		ListView listView = (ListView) findViewById(R.id.list);
		InviteMessgeDao dao = new InviteMessgeDao(this);
		// The adapter opens its own DAO and writes the answers back through it.
		listView.setAdapter(new NewFriendsMsgAdapter(this, dao.getMessagesList()));
		// ListView switches to empty_tv by itself whenever the adapter has no rows.
		listView.setEmptyView(findViewById(R.id.empty_tv));
		findViewById(R.id.back_rl).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
