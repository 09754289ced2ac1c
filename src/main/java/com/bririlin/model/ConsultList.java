/*
 * Questions asked about a job: a page of ActivityQuestion entries plus totalRow, a count kept
 * apart from the list's own size.
 */
package com.bririlin.model;

import java.io.Serializable;
import java.util.List;

/**
 * Questions asked about a job.
 */
public class ConsultList implements Serializable {

	private static final long serialVersionUID = -2691826288822253682L;
	private int totalRow;
	private List<ActivityQuestion> list;

	public int getTotalRow() {
		return totalRow;
	}

	public List<ActivityQuestion> getList() {
		return list;
	}
}
