/*
 * Volley error listener for AuthenticationUserActivity whose onErrorResponse takes no action,
 * changing neither the activity nor its views.
 */
package com.bririlin.account;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AuthenticationUserErrorListener implements Response.ErrorListener {

	final AuthenticationUserActivity activity;
	
	AuthenticationUserErrorListener(AuthenticationUserActivity activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see com.android.volley.Response.ErrorListener#onErrorResponse(com.android.volley.VolleyError)
	 */
	public void onErrorResponse(VolleyError error) {
	}

}
