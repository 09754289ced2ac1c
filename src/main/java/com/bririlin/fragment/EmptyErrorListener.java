/*
 * Volley error listener for the push-setting request that ignores failures, so the stored push
 * preference stays as it was.
 */
package com.bririlin.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class EmptyErrorListener implements Response.ErrorListener {

	final MySettingActivity activity;
	
	EmptyErrorListener(MySettingActivity parentActivity) {
		activity = parentActivity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {

	}

}
