package com.rallano.model;

import com.bririlin.model2.BaseResponse;

/**
 * User credit answer of the user center.
 */
public class UserResponse extends BaseResponse {

	private static final long serialVersionUID = 3457763839273338717L;
	/**
	 * Set only by whatever parses the answer; this class has no setter.
	 */
	private UserInfo2 data;

	public UserInfo2 getData() {
		return data;
	}
}
