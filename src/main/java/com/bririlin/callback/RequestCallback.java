/*
 * Receives a request's outcome: the UTF-8 decoded body, or the Volley error.
 */
package com.bririlin.callback;

import com.android.volley.VolleyError;

public interface RequestCallback {
	public void requestSuccess(String body);
	public void requestError(VolleyError result);
}
