package com.rallano.model;

import com.bririlin.model.ActivityItem2;
import com.bririlin.model2.BaseResponse;

/**
 * Answer naming the job of a chat group: data.activity_id.
 */
public class ActivityIdResponse extends BaseResponse {

	private static final long serialVersionUID = 767613290085777577L;
	/**
	 * It is null unless filled from outside, since nothing here assigns it.
	 */
	private ActivityItem2 data;

	public ActivityItem2 getData() {
		return data;
	}
}
