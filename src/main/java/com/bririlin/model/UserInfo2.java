/*
 * Public profile of another user, including the certification, earnest_money and creditworthiness
 * ints. Every field is read-only through getters.
 */
package com.bririlin.model;

import java.io.Serializable;

/**
 * Public profile of another user.
 */
public class UserInfo2 implements Serializable {

	private static final long serialVersionUID = -259148020843332913L;
	private String name;
	private String avatar;
	private int sex;
	private int age;
	private int certification;
	private int earnest_money;
	private int creditworthiness;

	public String getName() {
		return name;
	}

	public String getAvatar() {
		return avatar;
	}

	public int getSex() {
		return sex;
	}

	public int getAge() {
		return age;
	}

	public int getCertification() {
		return certification;
	}

	public int getEarnest_money() {
		return earnest_money;
	}

	public int getCreditworthiness() {
		return creditworthiness;
	}
}
