/*
 * Orders conversations by last-message time, descending; comparing the longs directly avoids
 * casting their difference to int, which could overflow.
 */
package com.easemob.chatuidemo.activity;

import com.easemob.chat.EMConversation;

import java.util.Comparator;

/**
 * Latest last message first.
 */
class ConversationTimeComparator implements Comparator<EMConversation> {
	@Override
	public int compare(EMConversation a, EMConversation b) {
		long ta = a.getLastMessage().getMsgTime();
		long tb = b.getLastMessage().getMsgTime();
		return ta == tb ? 0 : (ta > tb ? -1 : 1);
	}
}
