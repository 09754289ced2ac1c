/*
 * User profile answer: the shared base response fields plus userInfo, a UserInfo2.
 */
package com.bririlin.model;

import com.bririlin.model2.BaseResponse;

/**
 * User profile answer.
 */
public class UserInfoResponse extends BaseResponse {

	private static final long serialVersionUID = -3947366328496666560L;
	private UserInfo2 userInfo;

	public UserInfo2 getUserInfo() {
		return userInfo;
	}
}
