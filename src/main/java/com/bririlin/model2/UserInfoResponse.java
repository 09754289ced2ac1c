package com.bririlin.model2;

/**
 * Login answer: data holds the session token and IM account.
 */
public class UserInfoResponse extends BaseResponse {

	private static final long serialVersionUID = 2581376845810185264L;
	/**
	 * Filled only by deserialization. Check getStatus() before reading it.
	 */
	private UserInfo2 data;

	public UserInfo2 getData() {
		return data;
	}
}
