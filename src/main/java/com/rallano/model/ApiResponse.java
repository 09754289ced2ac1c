/*
 * A server answer that adds one field to BaseResponse: its data part, a UserInfo2.
 */
package com.rallano.model;

import com.bririlin.model2.BaseResponse;

/**
 * User credit answer.
 */
public class ApiResponse extends BaseResponse {

	private static final long serialVersionUID = 392927254210708069L;
	private UserInfo2 data;

	public UserInfo2 getData() {
		return data;
	}
}
