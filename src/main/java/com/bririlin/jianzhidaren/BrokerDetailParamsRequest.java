/*
 * String request for the broker page that sends the current user id and the company id as
 * parameters. The listeners given to the constructor handle the reply.
 */
package com.bririlin.jianzhidaren;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class BrokerDetailParamsRequest extends StringRequest {
	final BrokerDetailActivity activity;
	
	private final String companyId;
	
	BrokerDetailParamsRequest(BrokerDetailActivity activity, int method, String url,
			Listener<String> listener, ErrorListener errorListener, String companyId) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.companyId = companyId;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		// Read from the activity when Volley asks for the parameters, not when the request object
		// is built.
		params.put("user_id", activity.userId);
		// Drops the first character, so "c42" is sent as "42". An empty id throws
		// StringIndexOutOfBoundsException here.
		params.put("company_id", companyId.substring(1));
		return params;
	}
}
