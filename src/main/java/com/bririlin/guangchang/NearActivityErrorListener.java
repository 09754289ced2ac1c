package com.bririlin.guangchang;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

/**
 * Does nothing, so on failure loading and the refresh indicator stay as they were.
 */
class NearActivityErrorListener implements ErrorListener {

	final GuangChangNearActivity activity;
	NearActivityErrorListener(GuangChangNearActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
