package com.bririlin.jianzhidaren;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the server to send a registration code by SMS to the phone in the form.
 */
class SendCodeRequest extends StringRequest {
	final RegisterActivity activity;

	SendCodeRequest(RegisterActivity activity, int method, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map<String, String> getParams() {
		// Volley calls this when it builds the body of a POST or PUT, not when the request is
		// constructed.
		Map<String, String> map = new HashMap<String, String>();
		// The phone is read from the activity at send time, so it must already be set by then.
		map.put("telephone", activity.phone);
		return map;
	}
}
