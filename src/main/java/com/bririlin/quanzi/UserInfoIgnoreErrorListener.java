/*
 * Volley error listener that does nothing, so failures of its request are dropped without notice.
 */
package com.bririlin.quanzi;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UserInfoIgnoreErrorListener implements Response.ErrorListener {

	final UserInfo info;

	UserInfoIgnoreErrorListener(UserInfo info) {
		this.info = info;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	
	}

}
