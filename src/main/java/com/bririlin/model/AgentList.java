/*
 * One page of brokers: the Broker list plus lastPage, which is true when no page follows this one.
 */
package com.bririlin.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of brokers.
 */
public class AgentList implements Serializable {

	private static final long serialVersionUID = -2137071685478474616L;
	private List<Broker> list;
	private boolean lastPage;

	public List<Broker> getList() {
		return list;
	}

	public boolean isLastPage() {
		return lastPage;
	}
}
