/*
 * Serializable holder for one user's USER_ID, LOGIN_TOKEN, the IM_ account fields and
 * earnest_money, each with a plain getter and setter.
 */
package com.bririlin.model2;

import java.io.Serializable;

public class UserInfo2 implements Serializable {
	/**
	 * Keep this id stable. Changing it breaks deserializing instances written under the old value.
	 */
	private static final long serialVersionUID = -2848091888075578368L;
	/**
	 * IM_PASSWORD and LOGIN_TOKEN are ordinary String fields with no transient marker, so default
	 * serialization writes them into the stream with everything else.
	 */
	private String IM_PASSWORD;
	private String LOGIN_TOKEN;
	private String IM_AVATAR;
	private int USER_ID;
	private String IM_NIKENAME;
	private String IM_USERID;
	/**
	 * earnest_money is a whole int and defaults to 0 when unset, so 0 cannot be told apart from
	 * "not provided".
	 */
	private int earnest_money;

	public String getIM_PASSWORD() {
		return IM_PASSWORD;
	}

	public void setIM_PASSWORD(String iM_PASSWORD) {
		IM_PASSWORD = iM_PASSWORD;
	}

	public String getLOGIN_TOKEN() {
		return LOGIN_TOKEN;
	}

	public void setLOGIN_TOKEN(String lOGIN_TOKEN) {
		LOGIN_TOKEN = lOGIN_TOKEN;
	}

	public String getIM_AVATAR() {
		return IM_AVATAR;
	}

	public void setIM_AVATAR(String iM_AVATAR) {
		IM_AVATAR = iM_AVATAR;
	}

	public int getUSER_ID() {
		return USER_ID;
	}

	public void setUSER_ID(int uSER_ID) {
		USER_ID = uSER_ID;
	}

	public String getIM_NIKENAME() {
		return IM_NIKENAME;
	}

	public void setIM_NIKENAME(String iM_NIKENAME) {
		IM_NIKENAME = iM_NIKENAME;
	}

	public String getIM_USERID() {
		return IM_USERID;
	}

	public void setIM_USERID(String iM_USERID) {
		IM_USERID = iM_USERID;
	}

	public int getEarnest_money() {
		return earnest_money;
	}

	public void setEarnest_money(int earnest_money) {
		this.earnest_money = earnest_money;
	}

}
