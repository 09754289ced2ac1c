/*
 * Holds one page of a job listing as read from the server: its entries, a last-page flag and a row
 * total.
 */
package com.bririlin.model2;

import java.io.Serializable;
import java.util.List;

/**
 * One page of jobs.
 */
public class JobPage implements Serializable {

	private static final long serialVersionUID = -1671276211023356591L;
	private List<JobInfo> list;
	private boolean lastPage;
	private int totalRow;

	public List<JobInfo> getList() {
		return list;
	}

	public boolean isLastPage() {
		return lastPage;
	}

	public int getTotalRow() {
		return totalRow;
	}
}
