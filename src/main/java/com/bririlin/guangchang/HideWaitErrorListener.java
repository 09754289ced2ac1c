package com.bririlin.guangchang;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

/**
 * Hides the wait indicator and sends the redraw message, which clears loading.
 */
class HideWaitErrorListener implements ErrorListener {

	final GuangChangActivity activity;
	HideWaitErrorListener(GuangChangActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		activity.showWait(false);
		activity.refreshHandler.sendEmptyMessage(1);
	}

}
