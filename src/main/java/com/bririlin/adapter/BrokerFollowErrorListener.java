/*
 * Volley error callback for follow requests; failures are ignored and the row's follow state stays
 * unchanged.
 */
package com.bririlin.adapter;

import com.android.volley.VolleyError;

class BrokerFollowErrorListener implements
		com.android.volley.Response.ErrorListener {

	final BrokerAdapter adapter;

	BrokerFollowErrorListener(BrokerAdapter brokerAdapter) {
		adapter = brokerAdapter;
	}

	public void onErrorResponse(VolleyError volleyerror) {
	}
}
