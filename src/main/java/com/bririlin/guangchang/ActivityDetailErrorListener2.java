/*
 * Volley error listener for the detail screen that hides the waiting indicator after a failed
 * request and makes the action button clickable again.
 */
package com.bririlin.guangchang;

import com.android.volley.Response;
import com.android.volley.VolleyError;

 class ActivityDetailErrorListener2 implements
	Response.ErrorListener {
	final ActivityDetailActivity activity;

	ActivityDetailErrorListener2(ActivityDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.showWait(false);
		// The button is made clickable again here, so the user can tap it once more after the
		// failure.
		activity.actionButton.setClickable(true);
	}

}
