/*
 * Builds the messages tab. Header rows link to hiring notices, official chats and contacts, and
 * one row shows the last consulting notice; below them is the conversation list. Each onResume
 * rereads three sources: the chat manager's conversations, the count of unhandled hiring notices
 * in preferences, and the consulting notice JSON in preferences. The three refresh methods are
 * public and guard against missing views, so other code can call them through instance at any
 * time. A tap on a conversation opens ChatActivity2 as a group chat or a single chat.
 */
package com.easemob.chatuidemo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bririlin.fragment.BaseFragment;
import com.bririlin.guangchang.ActivityDetailActivity2;
import com.bririlin.helper.AppUtil;
import com.bririlin.helper.PrefsUtils;
import com.bririlin.jianzhidaren.R;
import com.bririlin.quanzi.MyContactlistFragment;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chatuidemo.adapter.ConversationAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The messages tab: hiring notices, the latest consulting notice, the official chats, the
 * contacts, and the user's conversations, latest first.
 */
public class QuanzhiFragment2 extends BaseFragment implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	/**
	 * Set in onCreateView and cleared in onDestroyView, but only when it still points at this
	 * fragment.
	 */
	public static QuanzhiFragment2 instance;

	private ConversationAdapter adapter;
	private TextView employCountView;
	private TextView consulteView;
	private View emptyView;
	/**
	 * -1 means no notice with an activity id, and a tap on the consulting row then does nothing.
	 */
	private int consulteActivityId = -1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_quanzhi2, container, false);
		ListView listView = (ListView) rootView.findViewById(R.id.list);
		employCountView = (TextView) rootView.findViewById(R.id.employ_count_tv);
		consulteView = (TextView) rootView.findViewById(R.id.consulte_tv);
		emptyView = rootView.findViewById(R.id.empty_tv);
		rootView.findViewById(R.id.employ_layout).setOnClickListener(this);
		rootView.findViewById(R.id.guanfang_layout).setOnClickListener(this);
		rootView.findViewById(R.id.contact_layout).setOnClickListener(this);
		consulteView.setOnClickListener(this);
		adapter = new ConversationAdapter(getActivity(), new ArrayList<EMConversation>());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		instance = this;
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		refresh();
		refreshEmployNoti();
		refreshConsulte();
	}

	/** Reloads the conversations that hold messages, latest first. */
	public void refresh() {
		// adapter is null until onCreateView has run, so an early call through instance does
		// nothing.
		if (adapter == null)
			return;
		List<EMConversation> list = new ArrayList<EMConversation>();
		// Conversations with no messages are skipped, so every row has a last message for
		// ConversationAdapter to show.
		for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values())
			if (conversation.getMsgCount() > 0)
				list.add(conversation);
		// addAll appends in list order, so sorting here fixes the order of the rows.
		Collections.sort(list, new ConversationTimeComparator());
		adapter.clear();
		adapter.addAll(list);
		adapter.notifyDataSetChanged();
		emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
	}

	/** Shows how many hiring notices are not handled yet. */
	public void refreshEmployNoti() {
		// getActivity is null while the fragment is detached, and the preference read needs a
		// Context.
		if (employCountView == null || getActivity() == null)
			return;
		// The key starts with the user id, so each account on the device keeps its own count; for
		// user 42 the key is "42employ_unhandle". The default of 0 hides the badge.
		int count = PrefsUtils.getInt2("jrdr.setting", AppUtil.getUserId(getActivity()) + "employ_unhandle",
				getActivity(), 0);
		employCountView.setText(String.valueOf(count));
		employCountView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
	}

	/** Shows the latest consulting notice that a push brought. */
	public void refreshConsulte() {
		if (consulteView == null || getActivity() == null)
			return;
		String log = PrefsUtils.getString2("jrdr.setting", AppUtil.getUserId(getActivity()) + "consulte_log",
				getActivity(), "");
		// The "" default means no notice has been saved.
		if (log.equals("")) {
			consulteView.setVisibility(View.GONE);
			return;
		}
		try {
			JSONObject json = new JSONObject(log);
			// optInt gives -1 when the key is missing or is not a number, which keeps the tap
			// inert.
			consulteActivityId = json.optInt("activity_id", -1);
			consulteView.setText(json.optString("msg"));
			consulteView.setVisibility(View.VISIBLE);
		} catch (JSONException e) {
			// Text that does not parse as JSON hides the row instead of showing raw text.
			consulteView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.employ_layout:
			openActivity(EmployActivity.class);
			break;
		case R.id.guanfang_layout:
			openActivity(GuanFangActivity.class);
			break;
		case R.id.contact_layout:
			openActivity(MyContactlistFragment.class);
			break;
		case R.id.consulte_tv:
			// Opens the detail screen only when the last notice carried an activity id.
			if (consulteActivityId != -1)
				startActivity(new Intent(getActivity(), ActivityDetailActivity2.class).putExtra("activity_id",
						consulteActivityId));
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		EMConversation conversation = adapter.getItem(position);
		Intent intent = new Intent(getActivity(), ChatActivity2.class);
		// For a group conversation the user name is the group id, which ChatActivity2 gets as
		// "groupId".
		if (conversation.isGroup())
			intent.putExtra("chatType", ChatActivity2.CHATTYPE_GROUP).putExtra("groupId",
					conversation.getUserName());
		else
			intent.putExtra("userId", conversation.getUserName());
		startActivity(intent);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Another instance may have taken the static field already, so it is only cleared when it
		// is still this one.
		if (instance == this)
			instance = null;
	}
}
