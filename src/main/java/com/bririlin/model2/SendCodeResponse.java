package com.bririlin.model2;

/**
 * A status/msg answer with no data.
 */
public class SendCodeResponse extends BaseResponse {

	/**
	 * Adds no fields, so only status and msg are read from this answer.
	 */
	private static final long serialVersionUID = 4044122895769952169L;
}
