/*
 * Volley string request whose form body is one pair, keyed by the activity's userIdKey with its
 * userId as the value. Both are read when Volley builds the body, so they must be set before the
 * request goes out.
 */
package com.bririlin.account;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for the user's certification info; the form body names the user.
 */
class AuthenticationUserInfoRequest extends StringRequest {

	final AuthenticationUserActivity activity;

	AuthenticationUserInfoRequest(AuthenticationUserActivity activity, int method, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put(activity.userIdKey, activity.userId);
		return params;
	}
}
