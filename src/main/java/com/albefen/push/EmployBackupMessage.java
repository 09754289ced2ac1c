package com.albefen.push;

import java.io.Serializable;

/**
 * A saved "you are on the backup list" push message.
 */
public class EmployBackupMessage implements Serializable {

	/**
	 * Kept fixed so that saved messages still deserialize after compatible changes to this class.
	 */
	private static final long serialVersionUID = -1194499578197694152L;
	private String activity_id;
	private String title;

	public String getActivity_id() {
		return activity_id;
	}

	public String getTitle() {
		return title;
	}
}
