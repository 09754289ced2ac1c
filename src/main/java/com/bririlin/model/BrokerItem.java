/*
 * One broker row of the old broker list, keyed by company_id.
 */
package com.bririlin.model;

import java.io.Serializable;

/**
 * A broker row of the old broker list.
 */
public class BrokerItem implements Serializable {

	private static final long serialVersionUID = -324912263388363116L;
	private int company_id;
	private String name;
	private String logo;
	private int fans;
	private int attention;

	public int getCompany_id() {
		return company_id;
	}

	public String getName() {
		return name;
	}

	public String getLogo() {
		return logo;
	}

	public int getFans() {
		return fans;
	}

	/**
	 * fans and attention have setters so a follow toggle can change the count and the flag on this
	 * row without reloading the list.
	 */
	public void setFans(int fans) {
		this.fans = fans;
	}

	public int getAttention() {
		return attention;
	}

	public void setAttention(int attention) {
		this.attention = attention;
	}
}
