/*
 * Job detail answer: the fields of the shared base response plus a data object holding the job
 * details, which has a getter but no setter.
 */
package com.bririlin.model;

import com.bririlin.model2.BaseResponse;

/**
 * Job detail answer: data.activityDetails.
 */
public class ActivityDetailResponse extends BaseResponse {

	private static final long serialVersionUID = -3822367706597667478L;
	private ActivityDetailsResult data;

	public ActivityDetailsResult getData() {
		return data;
	}
}
