/*
 * Broker detail answer: the shared base response fields plus data, a BrokerDetail.
 */
package com.bririlin.model;

import com.bririlin.model2.BaseResponse;

/**
 * Broker detail answer.
 */
public class DetailResponse extends BaseResponse {

	private static final long serialVersionUID = 547604532872155472L;
	private BrokerDetail data;

	public BrokerDetail getData() {
		return data;
	}
}
