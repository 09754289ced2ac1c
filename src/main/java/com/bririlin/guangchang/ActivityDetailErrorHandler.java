/*
 * Volley error listener for the activity detail screen; when a request fails it only hides the
 * waiting indicator and changes nothing else.
 */
package com.bririlin.guangchang;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ActivityDetailErrorHandler implements Response.ErrorListener {
    final ActivityDetailActivity activity;

	ActivityDetailErrorHandler(ActivityDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		activity.showWait(false);
	}
}
