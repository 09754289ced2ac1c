/*
 * On a failed square page request, hides the wait indicator and sends message 1, so the handler
 * clears loading and shows either the list or the header image.
 */
package com.bririlin.guangchang;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class GuangChangPageErrorListener implements ErrorListener {

	final GuangChangActivity activity;
	
	GuangChangPageErrorListener(GuangChangActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		activity.showWait(false);
		activity.refreshHandler.sendEmptyMessage(1);
	}
}
