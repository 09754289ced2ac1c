/*
 * Handles the answer to the evaluation submit, hiding the wait indicator first on every path. A
 * body with status 1 toasts, sets RESULT_OK and finishes; any other status toasts the server's msg
 * or a fixed fallback; unparsable JSON toasts that same fallback.
 */
package com.bririlin.account;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.bririlin.callback.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Status 1 returns RESULT_OK to the job screen and closes; otherwise the server message is shown.
 */
class EvaluateResponseCallback implements RequestCallback {

	final EvaluateActivity activity;

	EvaluateResponseCallback(EvaluateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestSuccess(String body) {
		activity.showWait(false);
		try {
			JSONObject jb = new JSONObject(body);
			if (jb.optInt("status") == 1) {
				activity.showToast("\u8bc4\u4ef7\u6210\u529f");
				// Set before finish so the starting screen receives RESULT_OK in its result
				// callback.
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			} else {
				activity.showToast(jb.optString("msg", "\u63d0\u4ea4\u5931\u8d25"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			activity.showToast("\u63d0\u4ea4\u5931\u8d25");
		}
	}

	@Override
	public void requestError(VolleyError error) {
		error.printStackTrace();
		activity.showWait(false);
		activity.showToast("\u901a\u8baf\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
	}
}
