/*
 * The company that publishes jobs. Profile, contact and ranking fields are read through getters,
 * and attention is the one field that can also be set.
 */
package com.bririlin.model;

import java.io.Serializable;

/**
 * The company (broker) that publishes jobs; attention 1 means the user follows it.
 */
public class CompanyInfo implements Serializable {

	private static final long serialVersionUID = 1409152033047625162L;
	private int companyId;
	private String name;
	private String avatar;
	private int type;
	private int status;
	private int point;
	private int rank;
	private String hire_type;
	private String introduction;
	private String email;
	private String telephone;
	private int publishActivityNumber;
	private int attention;

	public int getCompanyId() {
		return companyId;
	}

	public String getName() {
		return name;
	}

	public String getAvatar() {
		return avatar;
	}

	public int getType() {
		return type;
	}

	public int getStatus() {
		return status;
	}

	public int getPoint() {
		return point;
	}

	public int getRank() {
		return rank;
	}

	public String getHire_type() {
		return hire_type;
	}

	public String getIntroduction() {
		return introduction;
	}

	public String getEmail() {
		return email;
	}

	public String getTelephone() {
		return telephone;
	}

	public int getPublishActivityNumber() {
		return publishActivityNumber;
	}

	public int getAttention() {
		return attention;
	}

	/**
	 * Lets a follow or unfollow be mirrored on the object already held. No other field can change
	 * after it is filled.
	 */
	public void setAttention(int attention) {
		this.attention = attention;
	}
}
