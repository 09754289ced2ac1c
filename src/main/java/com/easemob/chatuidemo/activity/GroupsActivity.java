/*
 * Lists the chat groups the user belongs to and opens a group chat when one is tapped. onCreate
 * builds an empty name adapter and publishes the screen through the static instance. Each onResume
 * rebuilds both the groups list and the adapter's names from the group manager in the same order,
 * so a row's position is also its index in groups. onDestroy clears instance only if it still
 * points at this screen.
 */
package com.easemob.chatuidemo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The groups the user is in; a tap opens the group chat. The main screen calls onResume on the
 * shown instance when groups change.
 */
public class GroupsActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	/**
	 * Points at the live screen between onCreate and onDestroy, and is null otherwise.
	 */
	public static GroupsActivity instance;

	/**
	 * Kept in the same order as the adapter's names, so onItemClick can turn a row position back
	 * into a group.
	 */
	private List<EMGroup> groups = new ArrayList<EMGroup>();
	private ArrayAdapter<String> adapter;
	private TextView emptyView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_groups);
		instance = this;
		ListView listView = (ListView) findViewById(R.id.list);
		emptyView = (TextView) findViewById(R.id.empty_tv);
		// Starts with no rows; onResume, which always follows onCreate, fills it.
		adapter = new ArrayAdapter<String>(this, R.layout.row_group, R.id.name, new ArrayList<String>());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		findViewById(R.id.back_rl).setOnClickListener(this);
	}

	/** Shows the groups as the chat service has them now. */
	@Override
	public void onResume() {
		super.onResume();
		// A fresh list, so later changes to the manager's collection cannot shift positions away
		// from the adapter's rows.
		groups = new ArrayList<EMGroup>(EMGroupManager.getInstance().getAllGroups());
		adapter.clear();
		for (EMGroup group : groups)
			adapter.add(group.getGroupName());
		adapter.notifyDataSetChanged();
		// The empty text shows only when there are no groups.
		emptyView.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row position is used as an index into groups, which matches because onResume filled
		// both lists in the same order.
		startActivity(new Intent(this, ChatActivity2.class).putExtra("chatType",
				ChatActivity2.CHATTYPE_GROUP).putExtra("groupId", groups.get(position).getGroupId()));
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A newer instance may already have replaced the static field, so it is only cleared when
		// it is still this one.
		if (instance == this)
			instance = null;
	}
}
