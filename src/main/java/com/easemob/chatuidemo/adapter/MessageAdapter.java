/*
 * Adapter over a snapshot of one conversation's messages. The constructor and refresh copy the
 * conversation's message list, so new messages appear only after refresh is called. Each row
 * aligns its bubble by message direction and gets the sender's name from UserNames, which calls
 * notifyDataSetChanged here when a server name arrives. Text messages are drawn with emoticons,
 * and any other type shows a fixed string.
 */
package com.easemob.chatuidemo.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririlin.jianzhidaren.R;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.utils.SmileUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The messages of one conversation, oldest first: sender, time and the text with its emoticons;
 * sent messages stand on the right.
 */
public class MessageAdapter extends BaseAdapter {
	private final Context context;
	private final EMConversation conversation;
	/**
	 * Replaced as a whole in refresh. getCount and getItem read only this copy, so the rows always
	 * match the last notify.
	 */
	private List<EMMessage> messages = new ArrayList<EMMessage>();
	private final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm");
	private final UserNames names = new UserNames(this);

	public MessageAdapter(Context context, EMConversation conversation) {
		this.context = context;
		this.conversation = conversation;
		// Filling the list here gives the adapter its rows before any list shows it.
		refresh();
	}

	/** Reads the conversation's messages again and redraws the list. */
	public void refresh() {
		// A copy, so the rows stay the same until the next refresh even if the conversation grows.
		messages = new ArrayList<EMMessage>(conversation.getAllMessages());
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public EMMessage getItem(int position) {
		return messages.get(position);
	}

	/** The conversation with the sender of the message at position. */
	public EMConversation getEMConversationItem(int position) {
		// Keyed by the sender. For a received message that is the chat partner; for a sent message
		// the sender is the local user.
		return EMChatManager.getInstance().getConversation(getItem(position).getFrom());
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it is not stable across refresh.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused, and every view in it is set again below.
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(R.layout.row_message, null);
		EMMessage message = getItem(position);
		LinearLayout bubble = (LinearLayout) convertView.findViewById(R.id.message_bubble);
		TextView userView = (TextView) convertView.findViewById(R.id.tv_userid);
		TextView timeView = (TextView) convertView.findViewById(R.id.timestamp);
		TextView contentView = (TextView) convertView.findViewById(R.id.tv_chatcontent);

		// direct is a public field on EMMessage, read directly.
		boolean sent = message.direct == EMMessage.Direct.SEND;
		// Gravity on the LinearLayout moves its children, so a sent bubble stands on the right.
		bubble.setGravity(sent ? Gravity.RIGHT : Gravity.LEFT);
		// May show the raw id first and change to the server's name after a later redraw.
		userView.setText(names.of(message.getFrom()));
		timeView.setText(timeFormat.format(new Date(message.getMsgTime())));
		if (message.getType() == EMMessage.Type.TXT)
			contentView.setText(SmileUtils.getSmiledText(context,
					((TextMessageBody) message.getBody()).getMessage()), TextView.BufferType.SPANNABLE);
		else
			contentView.setText(R.string.chat_unsupported_message);
		return convertView;
	}
}
