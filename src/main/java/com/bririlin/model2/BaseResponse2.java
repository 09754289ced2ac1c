package com.bririlin.model2;

/**
 * A status/msg answer with no data.
 */
public class BaseResponse2 extends BaseResponse {

	/**
	 * Adds no fields, so only status and msg are read from this answer.
	 */
	private static final long serialVersionUID = 4133058292938866941L;
}
