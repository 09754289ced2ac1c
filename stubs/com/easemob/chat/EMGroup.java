// Stand-in for the Easemob IM SDK's com.easemob.chat.EMGroup (no registry serves that SDK).
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the SDK's EMGroup, this stub keeps no description.
 */
public class EMGroup {
	private final String groupId;
	private final String groupName;
	private final String owner;
	final List<String> members = new ArrayList<String>();

	EMGroup(String groupId, String groupName, String owner) {
		this.groupId = groupId;
		this.groupName = groupName;
		this.owner = owner;
	}

	/** A copy as the server hands it out, so later changes on the server do not show through. */
	EMGroup snapshot() {
		EMGroup copy = new EMGroup(groupId, groupName, owner);
		copy.members.addAll(members);
		return copy;
	}

	public String getGroupId() {
		return groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public String getOwner() {
		return owner;
	}

	public List<String> getMembers() {
		return members;
	}
}
