/*
 * Job detail for the old detail screen: contact data, pay, place, dates, headcounts, the user's
 * own status on the job and the publishing company. Every field can be read through a getter, and
 * only collected can be changed afterwards.
 */
package com.bririlin.model;

import java.io.Serializable;

/**
 * Job detail as the old detail screen reads it.
 */
public class AllJianzhiDetail implements Serializable {

	private static final long serialVersionUID = 2130961578306922461L;
	private String telephone;
	private String company_im_id;
	/**
	 * Kept as the int received. The class gives it no meaning of its own.
	 */
	private int disturb;
	private int collected;
	private String title;
	private int pay;
	private int payType;
	private String payForm;
	private String county;
	private String address;
	private String startDate;
	private String endDate;
	private String requireInfo;
	private int headCount;
	private int confirmedCount;
	/**
	 * Starts at -1 rather than 0, so an object whose status was never filled in reads -1 instead
	 * of looking like a real status of 0.
	 */
	private int user_activity_status = -1;
	private String apply_group_id;
	private String claw_email;
	/**
	 * A nested object; it stays null if it was never set.
	 */
	private CompanyInfo companyInfo;

	public String getTelephone() {
		return telephone;
	}

	public String getCompany_im_id() {
		return company_im_id;
	}

	public int getDisturb() {
		return disturb;
	}

	/**
	 * The only setter in this class, so a screen can change the collected flag on the object it
	 * already holds without loading it again.
	 */
	public void setCollected(int collected) {
		this.collected = collected;
	}

	public int getCollected() {
		return collected;
	}

	public String getTitle() {
		return title;
	}

	public int getPay() {
		return pay;
	}

	public int getPayType() {
		return payType;
	}

	public String getPayForm() {
		return payForm;
	}

	public String getCounty() {
		return county;
	}

	public String getAddress() {
		return address;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getRequireInfo() {
		return requireInfo;
	}

	public int getHeadCount() {
		return headCount;
	}

	public int getConfirmedCount() {
		return confirmedCount;
	}

	public int getUser_activity_status() {
		return user_activity_status;
	}

	public String getApply_group_id() {
		return apply_group_id;
	}

	public String getClaw_email() {
		return claw_email;
	}

	public CompanyInfo getCompanyInfo() {
		return companyInfo;
	}
}
