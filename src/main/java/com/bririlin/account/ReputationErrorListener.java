package com.bririlin.account;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Network failure: the handler hides the wait indicator and says so.
 */
class ReputationErrorListener implements Response.ErrorListener {

	final MyReputationActivity activity;

	ReputationErrorListener(MyReputationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
		// This uses code 2 with its own text, because the handler only knows codes 1 and 2.
		activity.handler.sendMessage(activity.handler.obtainMessage(2,
				"\u901a\u8baf\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc"));
	}
}
