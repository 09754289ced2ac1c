package com.bririlin.guangchang;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.bririlin.helper.AppUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * A POST of the detail screen about its job: the user, the login token and the job id.
 */
class DetailActionRequest extends StringRequest {
	final ActivityDetailActivity activity;

	/** The listeners of this screen answer to Listener, Listener<String> or Listener<Object>: all read a String. */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	DetailActionRequest(ActivityDetailActivity activity, String url,
			Response.Listener listener, Response.ErrorListener errorListener) {
		// Always a POST, whichever URL is given.
		super(Request.Method.POST, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		// Volley reads these when it builds the body, so they are the activity's values at send
		// time.
		params.put("user_id", activity.userId);
		params.put("LOGIN_TOKEN", AppUtil.getToken(activity));
		params.put("activity_id", activity.activityId);
		return params;
	}
}
