package com.bririlin.guangchang;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

/**
 * On failure clears loading and stops the refresh indicators, so the list can be loaded again.
 */
class NearActivityErrorListener implements ErrorListener {

	final GuangChangNearActivity activity;
	NearActivityErrorListener(GuangChangNearActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		activity.loading = false;
		activity.stopRefreshing();
	}
}
