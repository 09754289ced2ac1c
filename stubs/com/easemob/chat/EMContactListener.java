// Stand-in for the Easemob IM SDK's com.easemob.chat.EMContactListener (no registry serves that SDK).
package com.easemob.chat;

import java.util.List;

public interface EMContactListener {
	void onContactAdded(List<String> names);

	void onContactDeleted(List<String> names);

	void onContactInvited(String username, String reason);

	void onContactAgreed(String username);

	void onContactRefused(String username);
}
