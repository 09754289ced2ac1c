/*
 * Handles a failed submit request from Volley by hiding the activity's wait indicator first and
 * then showing a fixed failure toast.
 */
package com.bririlin.account;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AuthenticationSubmitErrorListener implements Response.ErrorListener {

	final AuthenticationUserActivity activity;
	
	AuthenticationSubmitErrorListener(AuthenticationUserActivity activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see com.android.volley.Response.ErrorListener#onErrorResponse(com.android.volley.VolleyError)
	 */
	public void onErrorResponse(VolleyError error) {
		activity.showWait(false);
		activity.showToast("\u63d0\u4ea4\u5931\u8d25");
	}

}
