package com.bririlin.quanzi;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for the names and avatars of the contacts whose IM ids are given, comma separated.
 */
class ContactAvatarsRequest extends StringRequest {
	/**
	 * Comma-separated IM usernames, e.g. "a,b,c", sent as the user_ids form field.
	 */
	private final String userIds;

	ContactAvatarsRequest(String url, String userIds, Response.Listener listener,
			Response.ErrorListener errorListener) {
		super(Method.POST, url, listener, errorListener);
		this.userIds = userIds;
	}

	/**
	 * Volley builds the POST form body from this map.
	 */
	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_ids", userIds);
		return params;
	}
}
