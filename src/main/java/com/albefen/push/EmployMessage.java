/*
 * A serializable hire push message that carries a job id and a title, exposed through getters and
 * no setters.
 */
package com.albefen.push;

import java.io.Serializable;

/**
 * A saved "you are hired" push message.
 */
public class EmployMessage implements Serializable {

	private static final long serialVersionUID = -1338845779868176619L;
	private String activity_id;
	private String title;

	public String getActivity_id() {
		return activity_id;
	}

	public String getTitle() {
		return title;
	}
}
