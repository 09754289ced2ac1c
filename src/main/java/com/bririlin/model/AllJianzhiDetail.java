package com.bririlin.model;

import java.io.Serializable;

/**
 * Job detail as the old detail screen reads it.
 */
public class AllJianzhiDetail implements Serializable {

	private static final long serialVersionUID = 2130961578306922461L;
	private String telephone;
	private String company_im_id;
	private int disturb;
	private int collected;

	public String getTelephone() {
		return telephone;
	}

	public String getCompany_im_id() {
		return company_im_id;
	}

	public int getDisturb() {
		return disturb;
	}

	public void setCollected(int collected) {
		this.collected = collected;
	}
}
