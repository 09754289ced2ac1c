/*
 * A job whose roster is being confirmed: title, head_count and confirmed_count.
 */
package com.bririlin.model;

import java.io.Serializable;

/**
 * A job whose roster is being confirmed.
 */
public class RosterComfiy implements Serializable {

	private static final long serialVersionUID = -2418050318858344223L;
	private String title;
	private int head_count;
	private int confirmed_count;

	public String getTitle() {
		return title;
	}

	public int getHead_count() {
		return head_count;
	}

	public int getConfirmed_count() {
		return confirmed_count;
	}
}
