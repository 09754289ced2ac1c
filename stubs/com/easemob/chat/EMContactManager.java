// Stand-in for the Easemob IM SDK's com.easemob.chat.EMContactManager (no registry serves that SDK).
// Contacts and friend requests of the in-process chat service: a request, an answer or a deletion
// waits for the other user and reaches that user's EMContactListener once logged in.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EMContactManager {
	private static final EMContactManager INSTANCE = new EMContactManager();

	private static final int ADDED = 0;
	private static final int DELETED = 1;
	private static final int INVITED = 2;
	private static final int AGREED = 3;
	private static final int REFUSED = 4;

	/** One change that waits for its user: what happened, who caused it, the reason given. */
	private static final class Event {
		final int kind;
		final String user;
		final String reason;

		Event(int kind, String user, String reason) {
			this.kind = kind;
			this.user = user;
			this.reason = reason;
		}
	}

	private final Map<String, Set<String>> contacts = new HashMap<String, Set<String>>();
	/** Friend requests: invited user to (inviter to reason). */
	private final Map<String, Map<String, String>> invitations = new HashMap<String, Map<String, String>>();
	private final Map<String, List<Event>> pending = new HashMap<String, List<Event>>();
	private EMContactListener listener;

	public static EMContactManager getInstance() {
		return INSTANCE;
	}

	private Set<String> contactsOf(String user) {
		Set<String> set = contacts.get(user);
		if (set == null) {
			set = new LinkedHashSet<String>();
			contacts.put(user, set);
		}
		return set;
	}

	private void queue(String user, int kind, String other, String reason) {
		List<Event> list = pending.get(user);
		if (list == null) {
			list = new ArrayList<Event>();
			pending.put(user, list);
		}
		list.add(new Event(kind, other, reason));
	}

	private String me() throws EaseMobException {
		String me = EMChatManager.getInstance().getCurrentUser();
		if (me == null) {
			throw EMChatManager.notLoggedIn();
		}
		return me;
	}

	public List<String> getContactUserNames() throws EaseMobException {
		String me = me();
		synchronized (this) {
			return new ArrayList<String>(contactsOf(me));
		}
	}

	/** Sends a friend request to the user, who hears of it through onContactInvited. */
	public void addContact(String username, String reason) throws EaseMobException {
		String me = me();
		if (username == null || username.equals(me)) {
			throw new EaseMobException(EMChatManager.ERROR_USER_NOT_FOUND, "cannot add yourself");
		}
		if (!EMChatManager.getInstance().accountExists(username)) {
			throw new EaseMobException(EMChatManager.ERROR_USER_NOT_FOUND, "user not found: " + username);
		}
		synchronized (this) {
			Map<String, String> requests = invitations.get(username);
			if (requests == null) {
				requests = new HashMap<String, String>();
				invitations.put(username, requests);
			}
			requests.put(me, reason);
			queue(username, INVITED, me, reason);
		}
		deliverPending();
	}

	/** Accepts the user's friend request: both become contacts of each other. */
	public void acceptInvitation(String username) throws EaseMobException {
		acceptInvitationOnServer(me(), username);
	}

	/** Server side (the backend): the user (me) accepts username's friend request, as acceptInvitation. */
	public void acceptInvitationOnServer(String me, String username) throws EaseMobException {
		synchronized (this) {
			Map<String, String> requests = invitations.get(me);
			if (requests == null || !requests.containsKey(username)) {
				throw new EaseMobException(EMChatManager.ERROR_USER_NOT_FOUND, "no request from " + username);
			}
			requests.remove(username);
			contactsOf(me).add(username);
			contactsOf(username).add(me);
			queue(username, AGREED, me, null);
			queue(username, ADDED, me, null);
			queue(me, ADDED, username, null);
		}
		deliverPending();
	}

	/** Server side (the backend): whether the other user is among the user's contacts. */
	public synchronized boolean isContactOnServer(String user, String other) {
		return contactsOf(user).contains(other);
	}

	public void refuseInvitation(String username) throws EaseMobException {
		String me = me();
		synchronized (this) {
			Map<String, String> requests = invitations.get(me);
			if (requests == null || requests.remove(username) == null) {
				throw new EaseMobException(EMChatManager.ERROR_USER_NOT_FOUND, "no request from " + username);
			}
			queue(username, REFUSED, me, null);
		}
	}

	/** Ends the friendship on both sides and drops the conversation with that user. */
	public void deleteContact(String username) throws EaseMobException {
		String me = me();
		synchronized (this) {
			if (!contactsOf(me).remove(username)) {
				throw new EaseMobException(EMChatManager.ERROR_USER_NOT_FOUND, username + " is not a contact");
			}
			contactsOf(username).remove(me);
			queue(username, DELETED, me, null);
		}
		EMChatManager.getInstance().deleteConversation(username);
	}

	public void setContactListener(EMContactListener listener) {
		synchronized (this) {
			this.listener = listener;
		}
		deliverPending();
	}

	public synchronized void removeContactListener() {
		listener = null;
	}

	/** Hands the logged-in user's waiting changes to the listener, on the main thread. */
	void deliverPending() {
		final EMContactListener l;
		final List<Event> events;
		synchronized (this) {
			String me = EMChatManager.getInstance().getCurrentUser();
			if (me == null || listener == null || !pending.containsKey(me)) {
				return;
			}
			l = listener;
			events = pending.remove(me);
		}
		EMChatManager.post(new Runnable() {
			@Override
			public void run() {
				for (Event e : events) {
					List<String> names = Collections.singletonList(e.user);
					switch (e.kind) {
					case ADDED:
						l.onContactAdded(new ArrayList<String>(names));
						break;
					case DELETED:
						l.onContactDeleted(new ArrayList<String>(names));
						break;
					case INVITED:
						l.onContactInvited(e.user, e.reason);
						break;
					case AGREED:
						l.onContactAgreed(e.user);
						break;
					default:
						l.onContactRefused(e.user);
						break;
					}
				}
			}
		});
	}
}
