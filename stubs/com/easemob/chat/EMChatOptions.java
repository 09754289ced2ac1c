// Stand-in for the Easemob IM SDK's com.easemob.chat.EMChatOptions (no registry serves that SDK):
// holds the groups whose messages bring no notification.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMChatOptions {
	private List<String> receiveNoNotifyGroup = new ArrayList<String>();

	public List<String> getReceiveNoNotifyGroup() {
		return receiveNoNotifyGroup;
	}

	public void setReceiveNotNoifyGroup(List<String> groups) {
		receiveNoNotifyGroup = groups != null ? groups : new ArrayList<String>();
	}
}
