/*
 * One broker (company) in the broker list. The counts and the follow flag are ints.
 */
package com.bririlin.model;

import java.io.Serializable;

/**
 * A broker (company) in the broker list.
 */
public class Broker implements Serializable {

	private static final long serialVersionUID = 2906761691520264884L;
	private int id;
	private String name;
	private String avatar;
	private int fans;
	private String hire_type;
	private int point;
	private int is_followed;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getAvatar() {
		return avatar;
	}

	public int getFans() {
		return fans;
	}

	/**
	 * fans and is_followed are the only fields with setters, so a follow or unfollow can update
	 * the follower count and the flag on the listed object in place.
	 */
	public void setFans(int fans) {
		this.fans = fans;
	}

	public String getHire_type() {
		return hire_type;
	}

	public int getPoint() {
		return point;
	}

	public int getIs_followed() {
		return is_followed;
	}

	public void setIs_followed(int is_followed) {
		this.is_followed = is_followed;
	}
}
