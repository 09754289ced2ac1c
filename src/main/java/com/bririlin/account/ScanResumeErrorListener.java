/*
 * Volley error listener for the resume request: logs the error, hides the wait indicator and
 * toasts a fixed message, leaving the resume fields and pictureUrls untouched.
 */
package com.bririlin.account;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Network failure: the cached resume stays on screen.
 */
class ScanResumeErrorListener implements Response.ErrorListener {

	final MyResumeScanActivity activity;

	ScanResumeErrorListener(MyResumeScanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
		activity.showWait(false);
		activity.showToast("\u901a\u8baf\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
	}
}
