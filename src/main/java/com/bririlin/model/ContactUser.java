package com.bririlin.model;

import java.io.Serializable;

/**
 * A user found by the contact search; uid starts with u for users, c for companies.
 */
public class ContactUser implements Serializable {

	private static final long serialVersionUID = -2316268418330593043L;
	/**
	 * The leading u or c is part of the uid itself. No separate type field exists.
	 */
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
