/*
 * Broker detail: profile fields, counts and follow or friend flags, plus a nested ActivityPage
 * that holds one page of the broker's jobs as ActivityItem3 rows. Everything has getters only.
 * Each class has its own fixed serialVersionUID.
 */
package com.bririlin.model;

import java.io.Serializable;
import java.util.List;

/**
 * Broker detail with a page of the broker's jobs.
 */
public class BrokerDetail implements Serializable {

	private static final long serialVersionUID = 1600531914768893040L;
	private String name;
	private String avatar;
	private int type;
	private int point;
	private int rank;
	private String hire_type;
	private String introduction;
	private int activity_count;
	private int fans_count;
	private int is_followed;
	private int is_friend;
	/**
	 * Null until set. The broker's jobs are reached through getActivityPage().getList().
	 */
	private ActivityPage activityPage;

	/**
	 * One page of the broker's jobs.
	 */
	public static class ActivityPage implements Serializable {

		private static final long serialVersionUID = 4402315719420416317L;
		/**
		 * The jobs on this page. Like any unset reference field, it stays null if it was never
		 * set.
		 */
		private List<ActivityItem3> list;

		public List<ActivityItem3> getList() {
			return list;
		}
	}

	public String getName() {
		return name;
	}

	public String getAvatar() {
		return avatar;
	}

	public int getType() {
		return type;
	}

	public int getPoint() {
		return point;
	}

	public int getRank() {
		return rank;
	}

	public String getHire_type() {
		return hire_type;
	}

	public String getIntroduction() {
		return introduction;
	}

	public int getActivity_count() {
		return activity_count;
	}

	public int getFans_count() {
		return fans_count;
	}

	public int getIs_followed() {
		return is_followed;
	}

	public int getIs_friend() {
		return is_friend;
	}

	public ActivityPage getActivityPage() {
		return activityPage;
	}
}
