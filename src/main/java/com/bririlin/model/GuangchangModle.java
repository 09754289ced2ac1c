/*
 * One job row of the square job list screens. It carries type, title, county, distance, pay,
 * publish time and a time tag. It also carries three int markers: urgent, superJob and guarantee.
 */
package com.bririlin.model;

import java.io.Serializable;

/**
 * A job row of the square (job list) screens.
 */
public class GuangchangModle implements Serializable {

	private static final long serialVersionUID = 4307475907169480027L;
	private int activity_id;
	private String type;
	private String title;
	private String county;
	/**
	 * An int as received, with no unit conversion here.
	 */
	private int distance;
	private int pay;
	private int pay_type;
	private String publish_time;
	private String time_tag;
	/**
	 * urgent, superJob and guarantee are plain ints, read through their getters.
	 */
	private int urgent;
	private int superJob;
	private int guarantee;

	public int getActivity_id() {
		return activity_id;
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

	public int getDistance() {
		return distance;
	}

	public int getPay() {
		return pay;
	}

	public int getPay_type() {
		return pay_type;
	}

	public String getPublish_time() {
		return publish_time;
	}

	public String getTime_tag() {
		return time_tag;
	}

	public int getUrgent() {
		return urgent;
	}

	public int getSuperJob() {
		return superJob;
	}

	public int getGuarantee() {
		return guarantee;
	}
}
