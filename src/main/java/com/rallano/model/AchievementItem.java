/*
 * A finished job's title, the money it paid as a whole number, and its post time as a string, read
 * only through getters.
 */
package com.rallano.model;

import java.io.Serializable;

/**
 * A finished job and the money it earned.
 */
public class AchievementItem implements Serializable {

	private static final long serialVersionUID = -2617236843741816263L;
	private String title;
	private int money;
	private String post_time;

	public String getTitle() {
		return title;
	}

	public int getMoney() {
		return money;
	}

	public String getPost_time() {
		return post_time;
	}
}
