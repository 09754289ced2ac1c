// Stand-in for the Easemob IM SDK's com.easemob.chat.EMChatManager (no registry serves that SDK).
// The chat service lives in this process: a user registry (in memory, plus the accounts file named by
// the system property "easemob.accounts", lines user=password, which the backend may write), logins,
// each user's inbox and conversations. A message sent to a user waits in the inbox until that user is
// logged in and loads conversations; then it joins the conversation, unread, and the app hears of it
// through an ordered broadcast (new-message or command action, extras "msgid", "from", "type", "message").
package com.easemob.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.exceptions.EaseMobException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class EMChatManager {
	static final int ERROR_NOT_LOGGED_IN = -1001;
	static final int ERROR_INVALID_PASSWORD = -1005;
	static final int ERROR_USER_NOT_FOUND = -1015;
	static final int ERROR_USER_EXISTS = -1016;
	static final int ERROR_GROUP_NOT_FOUND = -1017;
	static final int ERROR_NO_ACTIVE_CALL = -1018;

	private static final EMChatManager INSTANCE = new EMChatManager();

	private final Map<String, String> accounts = new HashMap<String, String>();
	private final Map<String, String> nicks = new HashMap<String, String>();
	private final Map<String, List<EMMessage>> inboxes = new HashMap<String, List<EMMessage>>();
	private final Map<String, Map<String, EMConversation>> conversations = new HashMap<String, Map<String, EMConversation>>();
	private final List<EMConnectionListener> connectionListeners = new ArrayList<EMConnectionListener>();
	private final EMChatOptions options = new EMChatOptions();
	/** Ringing voice calls: callee to caller. */
	private final Map<String, String> ringing = new HashMap<String, String>();
	/** The voice call the current user is in: the other side, or null. */
	private String activeCall;
	private volatile String currentUser;

	public static EMChatManager getInstance() {
		return INSTANCE;
	}

	static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}

	static EaseMobException notLoggedIn() {
		return new EaseMobException(ERROR_NOT_LOGGED_IN, "not logged in");
	}

	// ---- accounts and logins

	private static File accountsFile() {
		String path = System.getProperty("easemob.accounts");
		return path == null || path.length() == 0 ? null : new File(path);
	}

	synchronized String passwordOf(String user) {
		if (user == null) {
			return null;
		}
		String pwd = accounts.get(user);
		File f = accountsFile();
		if (pwd == null && f != null && f.isFile()) {
			Properties p = new Properties();
			try {
				InputStream in = new FileInputStream(f);
				try {
					p.load(in);
				} finally {
					in.close();
				}
			} catch (IOException e) {
				return null;
			}
			pwd = p.getProperty(user);
		}
		return pwd;
	}

	boolean accountExists(String user) {
		return passwordOf(user) != null;
	}

	public synchronized void createAccountOnServer(String user, String password) throws EaseMobException {
		if (user == null || user.length() == 0 || password == null || password.length() == 0) {
			throw new EaseMobException(ERROR_INVALID_PASSWORD, "user name and password are required");
		}
		if (accountExists(user)) {
			throw new EaseMobException(ERROR_USER_EXISTS, "user already exists: " + user);
		}
		accounts.put(user, password);
		File f = accountsFile();
		if (f != null) {
			Properties p = new Properties();
			p.setProperty(user, password);
			try {
				OutputStream out = new FileOutputStream(f, true);
				try {
					p.store(out, null);
				} finally {
					out.close();
				}
			} catch (IOException e) {
				throw new EaseMobException(ERROR_USER_EXISTS, "cannot record account: " + e.getMessage());
			}
		}
	}

	/** Checks the user and password on a background thread and reports to the callback there. */
	public void login(final String user, final String password, final EMCallBack callback) {
		new Thread("em-login") {
			@Override
			public void run() {
				String stored = passwordOf(user);
				if (stored == null) {
					callback.onError(ERROR_USER_NOT_FOUND, "user not found: " + user);
					return;
				}
				if (!stored.equals(password)) {
					callback.onError(ERROR_INVALID_PASSWORD, "invalid user name or password");
					return;
				}
				currentUser = user;
				callback.onSuccess();
				final List<EMConnectionListener> listeners;
				synchronized (EMChatManager.this) {
					listeners = new ArrayList<EMConnectionListener>(connectionListeners);
				}
				post(new Runnable() {
					@Override
					public void run() {
						for (EMConnectionListener l : listeners) {
							l.onConnected();
						}
					}
				});
				EMContactManager.getInstance().deliverPending();
				EMGroupManager.getInstance().deliverPending();
				announceCall(user);
			}
		}.start();
	}

	public void logout() {
		currentUser = null;
	}

	public void logout(final EMCallBack callback) {
		new Thread("em-logout") {
			@Override
			public void run() {
				logout();
				if (callback != null) {
					callback.onSuccess();
				}
			}
		}.start();
	}

	public String getCurrentUser() {
		return currentUser;
	}

	/**
	 * True exactly while a user is logged in here, whereas Easemob reports its live server
	 * connection, which can drop while the user stays logged in.
	 */
	public boolean isConnected() {
		return currentUser != null;
	}

	public synchronized boolean updateCurrentUserNick(String nick) {
		if (currentUser == null) {
			return false;
		}
		nicks.put(currentUser, nick);
		return true;
	}

	public synchronized void addConnectionListener(EMConnectionListener listener) {
		if (!connectionListeners.contains(listener)) {
			connectionListeners.add(listener);
		}
	}

	public synchronized void removeConnectionListener(EMConnectionListener listener) {
		connectionListeners.remove(listener);
	}

	public EMChatOptions getChatOptions() {
		return options;
	}

	// ---- broadcast actions

	private static String suffix() {
		Context c = EMChat.getInstance().getContext();
		return c == null ? "" : "." + c.getPackageName();
	}

	public String getNewMessageBroadcastAction() {
		return "easemob.newmsg" + suffix();
	}

	public String getAckMessageBroadcastAction() {
		return "easemob.ackmsg" + suffix();
	}

	public String getCmdMessageBroadcastAction() {
		return "easemob.cmdmsg" + suffix();
	}

	public String getIncomingVoiceCallBroadcastAction() {
		return "easemob.incomingvoicecall.invite" + suffix();
	}

	// ---- voice calls (signalling only, there is no audio)

	/** Rings the user, who hears of it through the incoming-call broadcast (extra "from") when logged in. */
	public void makeVoiceCall(String username) throws EaseMobException {
		synchronized (this) {
			if (currentUser == null) {
				throw notLoggedIn();
			}
			if (!accountExists(username) || username.equals(currentUser)) {
				throw new EaseMobException(ERROR_USER_NOT_FOUND, "cannot call " + username);
			}
			ringing.put(username, currentUser);
			activeCall = username;
		}
		announceCall(username);
	}

	public synchronized void answerCall() throws EaseMobException {
		String caller = currentUser == null ? null : ringing.remove(currentUser);
		if (caller == null) {
			throw new EaseMobException(ERROR_NO_ACTIVE_CALL, "no incoming call");
		}
		activeCall = caller;
	}

	public synchronized void rejectCall() throws EaseMobException {
		if (currentUser == null || ringing.remove(currentUser) == null) {
			throw new EaseMobException(ERROR_NO_ACTIVE_CALL, "no incoming call");
		}
	}

	public synchronized void endCall() {
		if (currentUser != null) {
			ringing.remove(currentUser);
			if (activeCall != null && currentUser.equals(ringing.get(activeCall))) {
				ringing.remove(activeCall);
			}
		}
		activeCall = null;
	}

	private void announceCall(String callee) {
		final Context context = EMChat.getInstance().getContext();
		final String caller;
		synchronized (this) {
			caller = ringing.get(callee);
		}
		if (context == null || caller == null || !callee.equals(currentUser)) {
			return;
		}
		final Intent intent = new Intent(getIncomingVoiceCallBroadcastAction());
		intent.putExtra("from", caller);
		intent.putExtra("type", "audio");
		intent.setPackage(context.getPackageName());
		post(new Runnable() {
			@Override
			public void run() {
				context.sendBroadcast(intent);
			}
		});
	}

	// ---- conversations

	private Map<String, EMConversation> conversationsOf(String user) {
		Map<String, EMConversation> map = conversations.get(user);
		if (map == null) {
			map = new LinkedHashMap<String, EMConversation>();
			conversations.put(user, map);
		}
		return map;
	}

	private EMConversation conversationOf(String user, String key, boolean group) {
		Map<String, EMConversation> map = conversationsOf(user);
		EMConversation c = map.get(key);
		if (c == null) {
			c = new EMConversation(key, group);
			map.put(key, c);
		}
		return c;
	}

	/** The current user's conversation with a user or group, made when there is none yet. */
	public synchronized EMConversation getConversation(String username) {
		if (currentUser == null || username == null) {
			return null;
		}
		return conversationOf(currentUser, username, EMGroupManager.getInstance().serverGroup(username) != null);
	}

	public synchronized Hashtable<String, EMConversation> getAllConversations() {
		Hashtable<String, EMConversation> all = new Hashtable<String, EMConversation>();
		if (currentUser != null) {
			all.putAll(conversationsOf(currentUser));
		}
		return all;
	}

	public synchronized boolean deleteConversation(String username) {
		return currentUser != null && conversationsOf(currentUser).remove(username) != null;
	}

	public synchronized EMMessage getMessage(String msgId) {
		if (currentUser == null || msgId == null) {
			return null;
		}
		for (EMConversation c : conversationsOf(currentUser).values()) {
			EMMessage m = c.getMessage(msgId);
			if (m != null) {
				return m;
			}
		}
		return null;
	}

	public synchronized int getUnreadMsgsCount() {
		int n = 0;
		if (currentUser != null) {
			for (EMConversation c : conversationsOf(currentUser).values()) {
				n += c.getUnreadMsgCount();
			}
		}
		return n;
	}

	/** Moves the messages that reached the current user while away into the conversations. */
	public void loadAllConversations() {
		String user = currentUser;
		if (user != null) {
			drainInbox(user);
		}
	}

	/** Stores a message in the current user's conversation without sending it. */
	public synchronized void saveMessage(EMMessage msg) {
		if (currentUser == null) {
			return;
		}
		boolean group = msg.getChatType() == EMMessage.ChatType.GroupChat;
		conversationOf(currentUser, msg.getUserName(), group).addMessage(msg);
	}

	/** Tells the sender that the current user has read the message. */
	public synchronized void ackMessageRead(String username, String msgId) {
		if (currentUser == null) {
			return;
		}
		// This only flags the sender's stored copy as acked and sends no broadcast, whereas
		// Easemob delivers a read ack that reaches the sender's app through the ack-message
		// action.
		EMConversation c = conversationsOf(username).get(currentUser);
		EMMessage m = c == null ? null : c.getMessage(msgId);
		if (m != null) {
			m.isAcked = true;
		}
	}

	// ---- sending

	public void sendMessage(EMMessage msg) throws EaseMobException {
		List<String> receivers;
		synchronized (this) {
			if (currentUser == null) {
				msg.status = EMMessage.Status.FAIL;
				throw notLoggedIn();
			}
			msg.from = currentUser;
			msg.direct = EMMessage.Direct.SEND;
			msg.status = EMMessage.Status.INPROGRESS;
			boolean group = msg.getChatType() == EMMessage.ChatType.GroupChat;
			conversationOf(currentUser, msg.getTo(), group).addMessage(msg);
			receivers = new ArrayList<String>();
			if (group) {
				EMGroup g = EMGroupManager.getInstance().serverGroup(msg.getTo());
				if (g == null || !g.members.contains(currentUser)) {
					msg.status = EMMessage.Status.FAIL;
					throw new EaseMobException(ERROR_GROUP_NOT_FOUND, "not a member of group " + msg.getTo());
				}
				receivers.addAll(g.members);
				receivers.remove(currentUser);
			} else {
				if (!accountExists(msg.getTo())) {
					msg.status = EMMessage.Status.FAIL;
					throw new EaseMobException(ERROR_USER_NOT_FOUND, "user not found: " + msg.getTo());
				}
				receivers.add(msg.getTo());
			}
			for (String r : receivers) {
				List<EMMessage> inbox = inboxes.get(r);
				if (inbox == null) {
					inbox = new ArrayList<EMMessage>();
					inboxes.put(r, inbox);
				}
				inbox.add(msg.receivedCopy());
			}
			msg.status = EMMessage.Status.SUCCESS;
			msg.isDelivered = true;
		}
		if (receivers.contains(currentUser)) {
			drainInbox(currentUser);
		}
	}

	/** Sends on a background thread and reports to the callback there. */
	public void sendMessage(final EMMessage msg, final EMCallBack callback) {
		new Thread("em-send") {
			@Override
			public void run() {
				try {
					sendMessage(msg);
					if (callback != null) {
						callback.onSuccess();
					}
				} catch (EaseMobException e) {
					if (callback != null) {
						callback.onError(e.getErrorCode(), e.getMessage());
					}
				}
			}
		}.start();
	}

	private void drainInbox(String user) {
		List<EMMessage> arrived;
		synchronized (this) {
			List<EMMessage> inbox = inboxes.remove(user);
			if (inbox == null) {
				return;
			}
			arrived = inbox;
			for (EMMessage m : arrived) {
				boolean group = m.getChatType() == EMMessage.ChatType.GroupChat;
				conversationOf(user, m.getUserName(), group).addMessage(m);
			}
		}
		final Context context = EMChat.getInstance().getContext();
		if (context == null) {
			return;
		}
		for (final EMMessage m : arrived) {
			final Intent intent;
			if (m.getType() == EMMessage.Type.CMD) {
				intent = new Intent(getCmdMessageBroadcastAction());
				intent.putExtra("message", m);
			} else {
				intent = new Intent(getNewMessageBroadcastAction());
				intent.putExtra("from", m.getFrom());
				intent.putExtra("type", m.getType().ordinal());
			}
			intent.putExtra("msgid", m.getMsgId());
			intent.setPackage(context.getPackageName());
			post(new Runnable() {
				@Override
				public void run() {
					context.sendOrderedBroadcast(intent, null);
				}
			});
		}
	}
}
