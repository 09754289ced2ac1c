/*
 * Volley StringRequest that sends the user's identity details as form parameters, read from the
 * activity when Volley asks for them rather than when the request is built.
 */
package com.bririlin.account;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class AuthenticationUserRequest extends StringRequest {

	final AuthenticationUserActivity activity;
	
	/**
	 * @param method
	 * @param url
	 * @param listener
	 * @param errorListener
	 */
	AuthenticationUserRequest(AuthenticationUserActivity activity, int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see com.android.volley.toolbox.StringRequest#getParams()
	 */
	/**
	 * 获取用户身份信息的参数
	 * @return
	 */
	@Override
	protected Map<String, String> getParams() {
		// The user-id parameter name comes from activity.userIdKey, while name and identity use
		// fixed keys with values from the activity's fields.
		Map<String, String> params = new HashMap<String, String>();
		params.put(activity.userIdKey, activity.userId);
		params.put("name", activity.realName);
		params.put("identity", activity.idNumber);
		
		return params;
	}
	
}
