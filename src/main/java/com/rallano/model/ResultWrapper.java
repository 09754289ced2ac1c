/*
 * Adds a ResumeProfile payload, readable only through getData, to what BaseResponse carries.
 */
package com.rallano.model;

import com.bririlin.model2.BaseResponse;

/**
 * Resume answer.
 */
public class ResultWrapper extends BaseResponse {

	private static final long serialVersionUID = 533561196058161409L;
	private ResumeProfile data;

	public ResumeProfile getData() {
		return data;
	}
}
