/*
 * One job a broker published, as a row on the broker page. The fields have getters only and
 * nothing in the class assigns them. A fixed serialVersionUID keeps saved or passed forms readable
 * while the fields stay the same.
 */
package com.bririlin.model;

import java.io.Serializable;

/**
 * A job a broker published, as listed on the broker page.
 */
public class ActivityItem3 implements Serializable {

	private static final long serialVersionUID = 2538430326883606584L;
	private int id;
	private String title;
	private String county;
	private String address;
	/**
	 * Start and end times stay as the strings received, and nothing here parses them.
	 */
	private String start_time;
	private String end_time;
	private int pay_type;
	private int pay;

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getCounty() {
		return county;
	}

	public String getAddress() {
		return address;
	}

	public String getStart_time() {
		return start_time;
	}

	public String getEnd_time() {
		return end_time;
	}

	public int getPay_type() {
		return pay_type;
	}

	public int getPay() {
		return pay;
	}
}
