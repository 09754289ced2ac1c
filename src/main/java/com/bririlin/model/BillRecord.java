/*
 * One row of the wallet bill: kind, title, amount and posting time, all with getters only.
 */
package com.bririlin.model;

import java.io.Serializable;

/**
 * One wallet bill row; type 1 is money going out.
 */
public class BillRecord implements Serializable {

	private static final long serialVersionUID = 147227622958200028L;
	private int type;
	private String title;
	/**
	 * A whole number; this class does no unit conversion.
	 */
	private int money;
	private String post_time;

	public int getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public int getMoney() {
		return money;
	}

	public String getPost_time() {
		return post_time;
	}
}
