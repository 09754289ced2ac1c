package com.bririlin.model2;

/**
 * A status/msg answer with no data.
 */
public class SimpleResponse extends BaseResponse {

	/**
	 * Adds no fields; its whole result is status and msg.
	 */
	private static final long serialVersionUID = -1074631710152516301L;
}
