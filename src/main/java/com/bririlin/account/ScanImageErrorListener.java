package com.bririlin.account;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A picture that fails to load leaves the default head in place.
 */
class ScanImageErrorListener implements Response.ErrorListener {

	final MyResumeScanActivity activity;

	ScanImageErrorListener(MyResumeScanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Only logs. The ImageView keeps whatever it showed before the request.
		error.printStackTrace();
	}
}
