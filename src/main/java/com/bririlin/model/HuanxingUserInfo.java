/*
 * Name, avatar, sex and age of a chat user. Name, avatar and sex have setters so they can be
 * filled or corrected in place, while age can only be read.
 */
package com.bririlin.model;

import java.io.Serializable;

/**
 * Name, avatar, sex and age of a chat user.
 */
public class HuanxingUserInfo implements Serializable {

	private static final long serialVersionUID = -3382911243291209549L;
	private String name;
	private String avatar;
	private int sex;
	/**
	 * The only field without a setter.
	 */
	private int age;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public int getAge() {
		return age;
	}
}
