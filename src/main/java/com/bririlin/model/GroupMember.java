/*
 * One member of a chat group: uid, name and avatar, with getters only.
 */
package com.bririlin.model;

import java.io.Serializable;

/**
 * A member of a chat group.
 */
public class GroupMember implements Serializable {

	private static final long serialVersionUID = 4279670761657922498L;
	private String uid;
	private String name;
	private String avatar;

	public String getUid() {
		return uid;
	}

	public String getName() {
		return name;
	}

	public String getAvatar() {
		return avatar;
	}
}
