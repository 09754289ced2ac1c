package com.albefen.protect.model;

import java.util.List;

/**
 * One page of the user's insurance policies for a job, with the job's title and dates.
 */
public class InsurancePage {
	/**
	 * Holds only page pageNumber of pageSize rows. totalPage and totalRow count every page.
	 */
	public List<ProtectRecord> list;
	public int pageNumber;
	public int pageSize;
	public int totalPage;
	public int totalRow;
	public String activityTitle;
	public String startTime;
	public String endTime;
}
