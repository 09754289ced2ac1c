package com.bririlin.util;

import android.content.Context;

import com.bririlin.helper.AppUtil;
import com.bririlin.http.RequestParams;

/**
 * Makes request fields that carry the signed-in user's LOGIN_TOKEN and USER_ID.
 */
public class RequestParamsFactory {

	public static RequestParams create(Context context) {
		RequestParams params = new RequestParams();
		String token = AppUtil.getToken(context);
		String userId = AppUtil.getUserId(context);
		// Both fields or neither: a token without a user id, or the reverse, sends no login at
		// all.
		if (!"".equals(token) && !"".equals(userId)) {
			params.put("LOGIN_TOKEN", token);
			params.put("USER_ID", userId);
		}
		return params;
	}
}
