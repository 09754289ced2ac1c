/*
 * Form request for a follow or unfollow call; the HTTP method and URL come from the caller.
 */
package com.bririlin.adapter;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class BrokerFollowRequest extends StringRequest {

	final BrokerAdapter adapter;
	private final String companyId;

	BrokerFollowRequest(BrokerAdapter brokerAdapter, int i, String s,
			com.android.volley.Response.Listener listener,
			com.android.volley.Response.ErrorListener errorlistener,
			String companyId) {
		super(i, s, listener, errorlistener);
		adapter = brokerAdapter;
		this.companyId = companyId;
	}

	/**
	 * Volley reads these when encoding the body: the adapter's user_id as it is at send time and
	 * the company id fixed at construction.
	 */
	protected Map<String, String> getParams() {
		Map<String, String> map = new HashMap<String, String>();

		map.put("user_id", adapter.user_id);
		map.put("company_id", companyId);
		return map;
	}
}
