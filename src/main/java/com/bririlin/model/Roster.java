/*
 * A job with its hiring roster: id, title, name, head_count and the confirmed_count already taken.
 */
package com.bririlin.model;

import java.io.Serializable;

/**
 * A job with its hiring roster.
 */
public class Roster implements Serializable {

	private static final long serialVersionUID = 3267688687168419063L;
	private int id;
	private String title;
	private String name;
	private int head_count;
	private int confirmed_count;

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getName() {
		return name;
	}

	public int getHead_count() {
		return head_count;
	}

	public int getConfirmed_count() {
		return confirmed_count;
	}
}
