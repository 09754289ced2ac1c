/*
 * One person on a sign-in roster: telephone, name and avatar, with getters only.
 */
package com.bririlin.model;

import java.io.Serializable;

/**
 * A person on a sign-in roster.
 */
public class RosterModel implements Serializable {

	private static final long serialVersionUID = 2357581813246932025L;
	private String telephone;
	private String name;
	private String avatar;

	public String getTelephone() {
		return telephone;
	}

	public String getName() {
		return name;
	}

	public String getAvatar() {
		return avatar;
	}
}
