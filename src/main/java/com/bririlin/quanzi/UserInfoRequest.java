package com.bririlin.quanzi;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for the profile of the user with the given IM id, as the logged-in user.
 */
class UserInfoRequest extends StringRequest {
	private final String userId;
	private final String hxId;

	UserInfoRequest(String url, String userId, String hxId, Response.Listener listener,
			Response.ErrorListener errorListener) {
		super(Method.POST, url, listener, errorListener);
		this.userId = userId;
		this.hxId = hxId;
	}

	/**
	 * Volley builds the POST form body from this map.
	 */
	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id", userId);
		// Volley encodes every value, so a null IM id is sent as an empty string.
		params.put("id", hxId == null ? "" : hxId);
		return params;
	}
}
