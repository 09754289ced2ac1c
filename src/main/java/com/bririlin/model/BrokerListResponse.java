/*
 * Broker list answer: the shared base response fields plus data, which holds the agent list.
 */
package com.bririlin.model;

import com.bririlin.model2.BaseResponse;

/**
 * Broker list answer: data.agentList.
 */
public class BrokerListResponse extends BaseResponse {

	private static final long serialVersionUID = -4082995533372759799L;
	private AgentListResult data;

	public AgentListResult getData() {
		return data;
	}
}
