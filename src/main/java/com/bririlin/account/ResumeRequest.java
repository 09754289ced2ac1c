/*
 * Volley string request posting only user_id, read from MyResumeScanActivity when Volley builds
 * the body; the resume itself comes back in the answer ScanResumeListener reads.
 */
package com.bririlin.account;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for the resume of the user shown on the scan screen.
 */
class ResumeRequest extends StringRequest {

	final MyResumeScanActivity activity;

	ResumeRequest(MyResumeScanActivity activity, int method, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id", activity.userId);
		return params;
	}
}
