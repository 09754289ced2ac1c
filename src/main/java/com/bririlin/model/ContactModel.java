package com.bririlin.model;

import java.io.Serializable;

/**
 * A contact's name and avatar as the avatar lookup gives them; namePinyin orders the list.
 */
public class ContactModel implements Serializable {

	private static final long serialVersionUID = 315160897302758458L;
	private String uid;
	private String name;
	private String avatar;
	private String namePinyin;

	public String getUid() {
		return uid;
	}

	public String getName() {
		return name;
	}

	/**
	 * setName does not touch namePinyin. Set both together, because the list is ordered by
	 * namePinyin.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getNamePinyin() {
		return namePinyin;
	}

	public void setNamePinyin(String namePinyin) {
		this.namePinyin = namePinyin;
	}
}
