/*
 * Second error callback that also ignores every Volley error; a failed request leaves the broker
 * page unchanged.
 */
package com.bririlin.jianzhidaren;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class BrokerDetailEmptyErrorListener2 implements ErrorListener {
	final BrokerDetailActivity activity;
	
	BrokerDetailEmptyErrorListener2(BrokerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
