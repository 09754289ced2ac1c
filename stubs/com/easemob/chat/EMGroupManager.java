// Stand-in for the Easemob IM SDK's com.easemob.chat.EMGroupManager (no registry serves that SDK).
// Groups of the in-process chat service: the server's groups, and the logged-in user's local copy of
// those the user belongs to. Users put into a new group hear of it through onInvitationReceived.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMGroupManager {
	private static final EMGroupManager INSTANCE = new EMGroupManager();

	private final Map<String, EMGroup> serverGroups = new LinkedHashMap<String, EMGroup>();
	private final Map<String, EMGroup> localGroups = new LinkedHashMap<String, EMGroup>();
	/** Group news waiting for its user: user to list of {kind, groupId, groupName, who}. */
	private final Map<String, List<String[]>> pending = new HashMap<String, List<String[]>>();
	private final List<GroupChangeListener> listeners = new ArrayList<GroupChangeListener>();
	private int nextId = 1;

	public static EMGroupManager getInstance() {
		return INSTANCE;
	}

	private static final String INVITED = "invited";
	private static final String ACCEPTED = "accepted";

	private void queue(String user, String kind, EMGroup g, String who) {
		List<String[]> list = pending.get(user);
		if (list == null) {
			list = new ArrayList<String[]>();
			pending.put(user, list);
		}
		list.add(new String[] { kind, g.getGroupId(), g.getGroupName(), who });
	}

	synchronized EMGroup serverGroup(String groupId) {
		return groupId == null ? null : serverGroups.get(groupId);
	}

	private static String me() throws EaseMobException {
		String me = EMChatManager.getInstance().getCurrentUser();
		if (me == null) {
			throw EMChatManager.notLoggedIn();
		}
		return me;
	}

	/** Makes the local copy hold the groups the logged-in user belongs to. */
	public synchronized void loadAllGroups() {
		localGroups.clear();
		String me = EMChatManager.getInstance().getCurrentUser();
		if (me == null) {
			return;
		}
		for (EMGroup g : serverGroups.values()) {
			if (g.members.contains(me)) {
				localGroups.put(g.getGroupId(), g.snapshot());
			}
		}
	}

	public synchronized List<EMGroup> getAllGroups() {
		return new ArrayList<EMGroup>(localGroups.values());
	}

	public synchronized EMGroup getGroup(String groupId) {
		return localGroups.get(groupId);
	}

	public List<EMGroup> getGroupsFromServer() throws EaseMobException {
		me();
		loadAllGroups();
		return getAllGroups();
	}

	public synchronized EMGroup getGroupFromServer(String groupId) throws EaseMobException {
		EMGroup g = serverGroup(groupId);
		if (g == null) {
			throw new EaseMobException(EMChatManager.ERROR_GROUP_NOT_FOUND, "group not found: " + groupId);
		}
		return g.snapshot();
	}

	public void joinGroup(String groupId) throws EaseMobException {
		String me = me();
		synchronized (this) {
			EMGroup g = serverGroup(groupId);
			if (g == null) {
				throw new EaseMobException(EMChatManager.ERROR_GROUP_NOT_FOUND, "group not found: " + groupId);
			}
			if (!g.members.contains(me)) {
				g.members.add(me);
			}
			localGroups.put(groupId, g.snapshot());
		}
	}

	/** The group's owner lets the user in; the user hears of it through onApplicationAccept. */
	public void acceptApplication(String username, String groupId) throws EaseMobException {
		String me = me();
		if (!EMChatManager.getInstance().accountExists(username)) {
			throw new EaseMobException(EMChatManager.ERROR_USER_NOT_FOUND, "user not found: " + username);
		}
		synchronized (this) {
			EMGroup g = serverGroup(groupId);
			if (g == null || !me.equals(g.getOwner())) {
				throw new EaseMobException(EMChatManager.ERROR_GROUP_NOT_FOUND, "not the owner of group " + groupId);
			}
			if (!g.members.contains(username)) {
				g.members.add(username);
			}
			localGroups.put(groupId, g.snapshot());
			queue(username, ACCEPTED, g, me);
		}
	}

	/** Server side (the backend): makes the group with this id, owned by the given user, unless it exists. */
	public synchronized void createGroupOnServer(String groupId, String groupName, String owner) {
		if (!serverGroups.containsKey(groupId)) {
			EMGroup g = new EMGroup(groupId, groupName, owner);
			g.members.add(owner);
			serverGroups.put(groupId, g);
		}
	}

	/** Server side (the backend): puts the user into the group, or takes the user out of it. */
	public synchronized void setMemberOnServer(String groupId, String user, boolean member) {
		EMGroup g = serverGroup(groupId);
		if (g == null || user == null || user.equals(g.getOwner())) {
			return;
		}
		g.members.remove(user);
		if (member) {
			g.members.add(user);
		}
		loadAllGroups();
	}

	/** Creates a group owned by the logged-in user with the given members, who are told of it. */
	public EMGroup createPublicGroup(String groupName, String desc, String[] members, boolean needApprovalRequired)
			throws EaseMobException {
		String me = me();
		List<String> known = new ArrayList<String>();
		for (String m : members) {
			if (EMChatManager.getInstance().accountExists(m)) {
				known.add(m);
			}
		}
		EMGroup g;
		synchronized (this) {
			g = new EMGroup(String.valueOf(System.currentTimeMillis()) + (nextId++), groupName, me);
			g.members.add(me);
			for (String m : known) {
				if (!g.members.contains(m)) {
					g.members.add(m);
					queue(m, INVITED, g, me);
				}
			}
			serverGroups.put(g.getGroupId(), g);
			localGroups.put(g.getGroupId(), g.snapshot());
		}
		return g.snapshot();
	}

	public void addGroupChangeListener(GroupChangeListener listener) {
		synchronized (this) {
			if (!listeners.contains(listener)) {
				listeners.add(listener);
			}
		}
		deliverPending();
	}

	public synchronized void removeGroupChangeListener(GroupChangeListener listener) {
		listeners.remove(listener);
	}

	/** Hands the logged-in user's waiting invitations to the listeners, on the main thread. */
	void deliverPending() {
		final List<GroupChangeListener> ls;
		final List<String[]> invites;
		synchronized (this) {
			String me = EMChatManager.getInstance().getCurrentUser();
			if (me == null || listeners.isEmpty() || !pending.containsKey(me)) {
				return;
			}
			ls = new ArrayList<GroupChangeListener>(listeners);
			invites = pending.remove(me);
		}
		loadAllGroups();
		EMChatManager.post(new Runnable() {
			@Override
			public void run() {
				for (String[] e : invites) {
					for (GroupChangeListener l : ls) {
						if (INVITED.equals(e[0])) {
							l.onInvitationReceived(e[1], e[2], e[3], "");
						} else {
							l.onApplicationAccept(e[1], e[2], e[3]);
						}
					}
				}
			}
		});
	}
}
