package com.bririlin.guangchang;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

/**
 * Only hides the wait indicator; it sends no redraw message, so loading keeps its current value.
 */
class HideWaitErrorListener implements ErrorListener {

	final GuangChangActivity activity;
	HideWaitErrorListener(GuangChangActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		activity.showWait(false);
	}

}
