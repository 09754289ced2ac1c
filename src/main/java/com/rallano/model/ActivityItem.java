/*
 * A job the user applied to: its id, type, title, county and address, start, end and publish times
 * as strings, and pay with a numeric pay type. It also holds a status code and an apply code. All
 * fields have getters only, so callers cannot change an instance.
 */
package com.rallano.model;

import java.io.Serializable;

/**
 * A job the user applied to, with its application status.
 */
public class ActivityItem implements Serializable {

	private static final long serialVersionUID = 1656772673107575899L;
	private int id;
	private String type;
	private String title;
	private String county;
	private String address;
	private String start_time;
	private String end_time;
	private String publish_time;
	private int pay;
	private int pay_type;
	private int status;
	private int apply;

	public int getId() {
		return id;
	}

	public String getType() {
		return type;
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

	public String getPublish_time() {
		return publish_time;
	}

	public int getPay() {
		return pay;
	}

	public int getPay_type() {
		return pay_type;
	}

	public int getStatus() {
		return status;
	}

	public int getApply() {
		return apply;
	}
}
