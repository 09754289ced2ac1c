/*
 * Serializable wrapper around one JobPage stored as activityList. The getter returns the stored
 * reference, which is null until set.
 */
package com.bririlin.model2;

import java.io.Serializable;

public class ActivityListInfo implements Serializable {

	private static final long serialVersionUID = -1395160109362089614L;
	private JobPage activityList;

	public JobPage getActivityList() {
		return activityList;
	}

	public void setActivityList(JobPage activityList) {
		this.activityList = activityList;
	}

}
