/*
 * A chat contact with login name, nickname, header letter, avatar and unread message count. The
 * avatar has a getter but no setter, so this class never changes it.
 */
package com.easemob.chatuidemo.domain;

/**
 * A chat contact; header is the first letter the list groups by.
 */
public class User {

	private String username;
	private String nick;
	private String header;
	private String avatar;
	private int unreadMsgCount;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public String getAvatar() {
		return avatar;
	}

	public int getUnreadMsgCount() {
		return unreadMsgCount;
	}

	public void setUnreadMsgCount(int unreadMsgCount) {
		this.unreadMsgCount = unreadMsgCount;
	}
}
