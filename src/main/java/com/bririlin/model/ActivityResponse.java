package com.bririlin.model;

import java.io.Serializable;

/**
 * Answer whose data.list holds the user's activities.
 */
public class ActivityResponse implements Serializable {

	/**
	 * This class does not extend BaseResponse. It carries only data.
	 */
	private static final long serialVersionUID = 358451016394551648L;
	private ActivityList data;

	public ActivityList getData() {
		return data;
	}
}
