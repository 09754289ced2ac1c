package com.bririlin.model2;

/**
 * Job list answer: data.activityList is one page of jobs.
 */
public class ActivityListResponse extends BaseResponse {

	private static final long serialVersionUID = 2714153809649748144L;
	/**
	 * Filled only by deserialization. Read it only when getStatus() is 1.
	 */
	private ActivityListInfo data;

	public ActivityListInfo getData() {
		return data;
	}
}
