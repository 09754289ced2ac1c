package com.rallano.model;

import com.bririlin.model2.BaseResponse;

/**
 * A status/msg answer with no data.
 */
public class StatusResponse extends BaseResponse {

	/**
	 * Fixed so stored serialized answers still read after the class changes.
	 */
	private static final long serialVersionUID = -2153317576672373396L;
}
