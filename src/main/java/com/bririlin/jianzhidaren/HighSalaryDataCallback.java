/*
 * Receives the first-page list reply for HighSalaryActivity, parsed with Gson into
 * ActivityListResponse. Both success and error clear firstLoading, hide the wait indicator and
 * call stopFirstList before anything else, so the list leaves its loading state even when the body
 * cannot be parsed or parses to null. Status 1 passes the activity list to onFirstPageLoaded; any
 * other status toasts the server message.
 */
package com.bririlin.jianzhidaren;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.bririlin.callback.RequestCallback;
import com.bririlin.model2.ActivityListResponse;

class HighSalaryDataCallback implements RequestCallback {
	final HighSalaryActivity activity;
	HighSalaryDataCallback(HighSalaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestSuccess(String json) {
		activity.stopFirstList();
		activity.firstLoading = false;
		activity.showWait(false);
		Gson gson = new Gson();
		ActivityListResponse res;
		try {
			res = gson.fromJson(json,
					ActivityListResponse.class);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			return;
		}
		if (res == null) {
			return;
		}
		int status = res.getStatus();
		if (status == 1) {
			activity.onFirstPageLoaded(res.getData().getActivityList());
		} else {
			activity.showToast(res.getMsg());
		}
	}

	@Override
	public void requestError(VolleyError error) {
		error.printStackTrace();
		activity.firstLoading = false;
		activity.showWait(false);
		activity.stopFirstList();
	}
}
