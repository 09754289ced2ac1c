package com.bririlin.model;

import com.bririlin.model2.BaseResponse;
import java.io.Serializable;
import java.util.List;

/**
 * User search answer: userList is one page of found users.
 */
public class SearchResponse extends BaseResponse {

	private static final long serialVersionUID = 536311286268096995L;
	/**
	 * userList sits at the top of this answer, not under data.
	 */
	private UserPage userList;

	/**
	 * One page of found users.
	 */
	public static class UserPage implements Serializable {

		private static final long serialVersionUID = -3187301760151286655L;
		private List<ContactUser> list;
		/**
		 * This defaults to false when absent, so the caller keeps asking for more pages.
		 */
		private boolean lastPage;

		public List<ContactUser> getList() {
			return list;
		}

		public boolean isLastPage() {
			return lastPage;
		}
	}

	public UserPage getUserList() {
		return userList;
	}
}
