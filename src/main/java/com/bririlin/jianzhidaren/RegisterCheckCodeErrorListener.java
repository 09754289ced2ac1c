/*
 * Volley error handler for the code-check request: it sets agreementChecked to false and toasts
 * the poor-network message, so a network failure counts as an unverified code.
 */
package com.bririlin.jianzhidaren;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RegisterCheckCodeErrorListener  implements Response.ErrorListener {
	final RegisterActivity activity;
	RegisterCheckCodeErrorListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.agreementChecked = false;
		activity.showToast(activity.getResources().getString(R.string.error_not_good_network));
	}
}
