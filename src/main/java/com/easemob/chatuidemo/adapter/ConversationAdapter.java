/*
 * Fills one history row per conversation. A group shows its name from the group manager, and a
 * single chat shows the name UserNames finds. UserNames may ask the server and later calls
 * notifyDataSetChanged on this adapter, which redraws the rows with the names that arrived. The
 * preview comes from the last message: text goes through SmileUtils to draw emoticons, and any
 * other type shows a fixed string.
 */
package com.easemob.chatuidemo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bririlin.jianzhidaren.R;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.utils.SmileUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Rows of the conversation list: who (user or group name), the last message, its time and the
 * unread count.
 */
public class ConversationAdapter extends ArrayAdapter<EMConversation> {
	/**
	 * Leaves out the year; a message sent on 1 March at 14:05 shows as "03-01 14:05".
	 * SimpleDateFormat is not thread-safe; here it is used only from getView.
	 */
	private final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm");
	/**
	 * Passing this lets UserNames redraw these rows once names come back.
	 */
	private final UserNames names = new UserNames(this);

	public ConversationAdapter(Context context, List<EMConversation> objects) {
		super(context, R.layout.row_chat_history, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row still shows its old values, so every field is set again below.
		if (convertView == null)
			convertView = View.inflate(getContext(), R.layout.row_chat_history, null);
		EMConversation conversation = getItem(position);
		TextView nameView = (TextView) convertView.findViewById(R.id.name);
		TextView messageView = (TextView) convertView.findViewById(R.id.message);
		TextView timeView = (TextView) convertView.findViewById(R.id.time);
		TextView unreadView = (TextView) convertView.findViewById(R.id.unread_msg_number);

		String name = conversation.getUserName();
		if (conversation.isGroup()) {
			// When the manager doesn't know the group, the row shows the raw group id.
			EMGroup group = EMGroupManager.getInstance().getGroup(name);
			if (group != null)
				name = group.getGroupName();
		} else {
			name = names.of(name);
		}
		nameView.setText(name);
		// QuanzhiFragment2.refresh only passes conversations with at least one message, so it has
		// a last message to show.
		EMMessage last = conversation.getLastMessage();
		if (last.getType() == EMMessage.Type.TXT)
			messageView.setText(SmileUtils.getSmiledText(getContext(),
					((TextMessageBody) last.getBody()).getMessage()), TextView.BufferType.SPANNABLE);
		else
			messageView.setText(R.string.chat_unsupported_message);
		timeView.setText(timeFormat.format(new Date(last.getMsgTime())));
		int unread = conversation.getUnreadMsgCount();
		unreadView.setText(String.valueOf(unread));
		// INVISIBLE keeps the badge's space, so the row layout doesn't shift when the count
		// reaches 0.
		unreadView.setVisibility(unread > 0 ? View.VISIBLE : View.INVISIBLE);
		return convertView;
	}
}
