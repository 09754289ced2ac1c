/*
 * Error callback that only passes false to showWait on the broker page, so a failed request does
 * not leave the waiting state on.
 */
package com.bririlin.jianzhidaren;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class BrokerDetailErrorDismissListener implements ErrorListener {
	final BrokerDetailActivity activity;
	
	BrokerDetailErrorDismissListener(BrokerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.showWait(false);
	}
}
