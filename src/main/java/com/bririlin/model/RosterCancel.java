/*
 * One cancelled application on a roster: the job title and the person's name.
 */
package com.bririlin.model;

import java.io.Serializable;

/**
 * A cancelled application on a roster.
 */
public class RosterCancel implements Serializable {

	private static final long serialVersionUID = 3047352378682477462L;
	private String title;
	private String name;

	public String getTitle() {
		return title;
	}

	public String getName() {
		return name;
	}
}
