/*
 * Posts the feedback as user_id and content form fields, read from the activity when Volley builds
 * the body, not when the request is made.
 */
package com.bririlin.setting;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the feedback typed in SuggestActivity for the stored user.
 */
class RegisterRequest extends StringRequest {
	/**
	 * Held so that the screen's current userId and content are read at send time.
	 */
	final SuggestActivity activity;

	RegisterRequest(SuggestActivity activity, int method, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id", activity.userId);
		params.put("content", activity.content);
		return params;
	}
}
