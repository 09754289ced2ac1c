package com.rallano.model;

import com.bririlin.model2.BaseResponse;

/**
 * User center answer: counts and a page of the user's jobs.
 */
public class PageResponse extends BaseResponse {

	private static final long serialVersionUID = 1520949614148676946L;
	/**
	 * It is null unless filled from outside; nothing here assigns it.
	 */
	private HomeStatistics data;

	public HomeStatistics getData() {
		return data;
	}
}
