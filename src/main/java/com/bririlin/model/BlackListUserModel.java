/*
 * One entry of the black list: the user's id and alias as strings, with getters only.
 */
package com.bririlin.model;

import java.io.Serializable;

/**
 * A user on the black list.
 */
public class BlackListUserModel implements Serializable {

	private static final long serialVersionUID = 3157132788731219343L;
	private String user_id;
	private String alias;

	public String getUser_id() {
		return user_id;
	}

	public String getAlias() {
		return alias;
	}
}
