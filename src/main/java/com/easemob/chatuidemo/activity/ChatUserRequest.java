package com.easemob.chatuidemo.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for the profile of one user (name, avatar) by IM id; errors leave the title as it is.
 */
class ChatUserRequest extends StringRequest {
	private final String userId;

	ChatUserRequest(String url, String userId, Response.Listener<String> listener) {
		// With a null error listener, failures produce no callback at all.
		super(Method.POST, url, listener, null);
		this.userId = userId;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_ids", userId);
		return params;
	}
}
