/*
 * Volley error listener for cancelling a sign-up on the detail screen; when the request fails it
 * only hides the waiting indicator.
 */
package com.bririlin.guangchang;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CancelSignUpErrorListener implements
	Response.ErrorListener {
	final ActivityDetailActivity activity;

	CancelSignUpErrorListener(ActivityDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		activity.showWait(false);
	}
}
