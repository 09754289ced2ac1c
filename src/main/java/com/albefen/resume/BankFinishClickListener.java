/*
 * A Volley string request whose form body is the single pair user_id. The value is read from the
 * photo activity's userId when Volley builds the body, so it reflects that field at send time, not
 * at construction.
 */
package com.albefen.resume;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for the resume pictures of the user on the photo screen.
 */
class BankFinishClickListener extends StringRequest {

	final MyResumeWritePhotoActivity activity;

	BankFinishClickListener(MyResumeWritePhotoActivity activity, int method, String url,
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
