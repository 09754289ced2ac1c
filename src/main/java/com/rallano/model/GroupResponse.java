package com.rallano.model;

import com.bririlin.model.ActivityItem2;
import com.bririlin.model2.BaseResponse;

/**
 * Answer naming the chat group of a job: data.group_id.
 */
public class GroupResponse extends BaseResponse {

	private static final long serialVersionUID = 246692109376525018L;
	/**
	 * It is null unless filled from outside; nothing here assigns it.
	 */
	private ActivityItem2 data;

	public ActivityItem2 getData() {
		return data;
	}
}
