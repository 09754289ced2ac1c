/*
 * A comment on the user: the commenter's name, its text, a whole-number point score, and its post
 * time kept as a string.
 */
package com.rallano.model;

import java.io.Serializable;

/**
 * A comment a company left on the user.
 */
public class Comment implements Serializable {

	private static final long serialVersionUID = 151869742843489495L;
	private String name;
	private String content;
	private int point;
	private String post_time;

	public String getName() {
		return name;
	}

	public String getContent() {
		return content;
	}

	public int getPoint() {
		return point;
	}

	public String getPost_time() {
		return post_time;
	}
}
