/*
 * Error callback that ignores every Volley error, so a failed request causes no visible reaction
 * on the broker page.
 */
package com.bririlin.jianzhidaren;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class BrokerDetailEmptyErrorListener implements ErrorListener {
	final BrokerDetailActivity activity;
	
	BrokerDetailEmptyErrorListener(BrokerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
