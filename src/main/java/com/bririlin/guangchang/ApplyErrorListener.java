/*
 * Volley error callback for the apply request: on any failure it only hides the activity's wait
 * indicator and shows no message.
 */
package com.bririlin.guangchang;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ApplyErrorListener implements Response.ErrorListener {

	final ActivityDetailActivity activity;

	ApplyErrorListener(ActivityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		activity.showWait(false);
	}
}
