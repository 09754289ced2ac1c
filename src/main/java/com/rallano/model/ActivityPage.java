/*
 * One page of ActivityItem entries plus a flag saying whether it is the last page, both exposed
 * only through getters.
 */
package com.rallano.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's jobs.
 */
public class ActivityPage implements Serializable {

	private static final long serialVersionUID = 2032768221082759788L;
	private List<ActivityItem> list;
	private boolean lastPage;

	public List<ActivityItem> getList() {
		return list;
	}

	public boolean isLastPage() {
		return lastPage;
	}
}
