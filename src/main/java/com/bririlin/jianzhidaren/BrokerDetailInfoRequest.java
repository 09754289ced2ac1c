/*
 * A Volley string request whose form fields are read from the broker screen when Volley asks for
 * them, not when the request is built; the answer and any error go to the given listeners.
 */
package com.bririlin.jianzhidaren;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for the broker's company information, with whether the user follows it.
 */
class BrokerDetailInfoRequest extends StringRequest {
	final BrokerDetailActivity activity;

	BrokerDetailInfoRequest(BrokerDetailActivity activity, int method, String url,
			Listener<String> listener, ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id", activity.userId);
		// substring(1) drops the first character of companyId, so "c12" is sent as "12".
		params.put("company_id", activity.companyId.substring(1));
		return params;
	}
}
