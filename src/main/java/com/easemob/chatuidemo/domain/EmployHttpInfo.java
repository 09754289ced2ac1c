/*
 * Holds one page of applied jobs from a server answer: the list of EmployInfo entries and whether
 * this page is the last one. Each entry carries a job's id, title, county, address, start, end and
 * update times as strings, pay with a numeric pay type, and apply_status. Both classes expose
 * their fields through getters only.
 */
package com.easemob.chatuidemo.domain;

import java.io.Serializable;
import java.util.List;

import com.bririlin.model2.BaseResponse;

/**
 * One page of the jobs the user applied to, with their hiring state, as the hiring list shows them.
 */
public class EmployHttpInfo extends BaseResponse {

	/**
	 * A fixed serial number keeps serialized copies readable while the fields keep a compatible
	 * form.
	 */
	private static final long serialVersionUID = 5213968201713702452L;
	private List<EmployInfo> list;
	/**
	 * Whether this page is the final one of the list.
	 */
	private boolean lastPage;

	public List<EmployInfo> getList() {
		return list;
	}

	public boolean isLastPage() {
		return lastPage;
	}

	/**
	 * One applied job; apply_status is the application's state.
	 */
	public static class EmployInfo implements Serializable {

		private static final long serialVersionUID = -6971148339504017765L;
		private int activity_id;
		private String title;
		private String county;
		private String address;
		private String start_time;
		private String end_time;
		private String update_time;
		private int pay;
		private int pay_type;
		private int apply_status;

		public int getActivity_id() {
			return activity_id;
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

		public String getUpdate_time() {
			return update_time;
		}

		public int getPay() {
			return pay;
		}

		public int getPay_type() {
			return pay_type;
		}

		public int getApply_status() {
			return apply_status;
		}
	}
}
