package com.bririlin.utils;

import android.content.Context;

import com.bririlin.helper.AppUtil;
import com.bririlin.http.ApiParams;

/**
 * The signed-in user as stored in "jrdr.setting".
 */
public class UserInfoUtils {

	public static String getUserId(Context context) {
		return AppUtil.getUserId(context);
	}

	/** LOGIN_TOKEN and USER_ID when signed in, else no fields. */
	public static ApiParams getBaseParams(Context context) {
		ApiParams params = new ApiParams();
		String token = AppUtil.getToken(context);
		String userId = getUserId(context);
		// Same rule as RequestParamsFactory.create: both fields or none, so a half-stored login
		// sends nothing.
		if (!"".equals(token) && !"".equals(userId)) {
			params.put("LOGIN_TOKEN", token);
			params.put("USER_ID", userId);
		}
		return params;
	}
}
