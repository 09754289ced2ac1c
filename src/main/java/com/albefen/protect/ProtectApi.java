/*
 * Builds the form parameters for two paged list requests and posts them through
 * ProtectRequestSender.post. Each request wraps the caller's DefaultCallback in a parser that
 * turns the response JSON into a page object.
 */
package com.albefen.protect;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.bririlin.api.ApiUrls;
import com.bririlin.helper.AppUtil;

import java.util.HashMap;

public class ProtectApi extends ProtectRequestSender {
	

	/**
	 * Activity list request: sends pn, page_size, USER_ID and the login token read through
	 * AppUtil.
	 */
	public void fetchActivityPage(Context context, int pn, int pageSize,
			String userId, RequestQueue queue, DefaultCallback callback) 
	{
		
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("pn", String.valueOf(pn));
		params.put("page_size", String.valueOf(pageSize));
		params.put("USER_ID", userId);
		params.put("LOGIN_TOKEN", AppUtil.getToken(context));
		
		post(ApiUrls.protectActivityList, params, queue, new ActivityPageParser(this, callback));
	}
	
	/**
	 * Record list request: true1 decides whether string2 is sent as group_id or activity_id.
	 * Because true1 is a Boolean, a null value throws when it is unboxed. No login token is sent.
	 */
	public void fetchInsurancePage(int parseInt, int parseInt2, String string,
			Boolean true1, String string2,
			RequestQueue requestQueue, DefaultCallback created) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("pn", String.valueOf(parseInt));
		params.put("page_size", String.valueOf(parseInt2));
		params.put("user_id", string);
		if (true1) {
			params.put("group_id", string2);
		} else {
			params.put("activity_id", string2);
		}

		post(ApiUrls.protectRecordList, params, requestQueue, new InsurancePageParser(this,
				created));
	}
}
