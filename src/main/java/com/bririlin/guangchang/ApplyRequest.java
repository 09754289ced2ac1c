/*
 * Volley string request that posts the apply form, with fields taken from the activity.
 */
package com.bririlin.guangchang;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ApplyRequest extends StringRequest {

	final ActivityDetailActivity activity;

	ApplyRequest(ActivityDetailActivity activity, int method, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	/**
	 * Volley calls this when it builds the request body, so the userId, activityId and note sent
	 * are the values the activity holds at send time, not at construction.
	 */
	@Override
	protected Map<String, String> getParams() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("user_id", activity.userId);
		map.put("activity_id", activity.activityId);
		map.put("note", activity.note);
		return map;
	}

}
