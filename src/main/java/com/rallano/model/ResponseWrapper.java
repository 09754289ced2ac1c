/*
 * Adds an IdentityVerification payload, readable only through getData, to what BaseResponse
 * carries; nothing in this class sets it.
 */
package com.rallano.model;

import com.bririlin.model2.BaseResponse;

/**
 * Identity check answer.
 */
public class ResponseWrapper extends BaseResponse {

	private static final long serialVersionUID = 1898462429727961148L;
	private IdentityVerification data;

	public IdentityVerification getData() {
		return data;
	}
}
