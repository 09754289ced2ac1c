/*
 * Volley error listener that does nothing: a failed request leaves the contact list unchanged and
 * shows no message.
 */
package com.bririlin.quanzi;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FragmentIgnoreErrorListener implements Response.ErrorListener {
	final MyContactlistFragment fragment;

	FragmentIgnoreErrorListener(MyContactlistFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

	}
}
