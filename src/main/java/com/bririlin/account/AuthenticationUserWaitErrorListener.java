/*
 * Volley error listener that only hides AuthenticationUserActivity's wait indicator, showing no
 * message for the failed request.
 */
package com.bririlin.account;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AuthenticationUserWaitErrorListener implements Response.ErrorListener {

	final AuthenticationUserActivity activity;
	
	AuthenticationUserWaitErrorListener(AuthenticationUserActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		activity.showWait(false);
	}
	
}
