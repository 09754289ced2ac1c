/*
 * Group member list answer: the shared base response fields plus userList, a list of GroupMember.
 */
package com.bririlin.model;

import com.bririlin.model2.BaseResponse;
import java.util.List;

/**
 * Group member list answer.
 */
public class UserListResponse extends BaseResponse {

	private static final long serialVersionUID = -4478265550991619721L;
	private List<GroupMember> userList;

	public List<GroupMember> getUserList() {
		return userList;
	}
}
