// Stand-in for the Easemob IM SDK's com.easemob.chat.EMConversation (no registry serves that SDK):
// the messages one user has with one peer or group, in time order.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
	private final String userName;
	private final boolean group;
	private final List<EMMessage> messages = new ArrayList<EMMessage>();

	EMConversation(String userName, boolean group) {
		this.userName = userName;
		this.group = group;
	}

	public String getUserName() {
		return userName;
	}

	public boolean isGroup() {
		return group;
	}

	public synchronized void addMessage(EMMessage msg) {
		if (getMessage(msg.getMsgId()) != null) {
			return;
		}
		int i = messages.size();
		while (i > 0 && messages.get(i - 1).getMsgTime() > msg.getMsgTime()) {
			i--;
		}
		messages.add(i, msg);
	}

	public synchronized EMMessage getMessage(String msgId) {
		for (EMMessage m : messages) {
			if (m.getMsgId().equals(msgId)) {
				return m;
			}
		}
		return null;
	}

	public synchronized EMMessage getMessage(int position) {
		return messages.get(position);
	}

	public synchronized List<EMMessage> getAllMessages() {
		return new ArrayList<EMMessage>(messages);
	}

	public synchronized int getMsgCount() {
		return messages.size();
	}

	public synchronized EMMessage getLastMessage() {
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}

	public synchronized int getUnreadMsgCount() {
		int n = 0;
		for (EMMessage m : messages) {
			if (m.unread) {
				n++;
			}
		}
		return n;
	}

	public synchronized void resetUnreadMsgCount() {
		for (EMMessage m : messages) {
			m.unread = false;
		}
	}

	public synchronized void removeMessage(String msgId) {
		EMMessage m = getMessage(msgId);
		if (m != null) {
			messages.remove(m);
		}
	}
}
