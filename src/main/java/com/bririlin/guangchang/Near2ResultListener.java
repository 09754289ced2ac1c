/*
 * Handles the nearby activity list reply on the second nearby screen. Success and error both stop
 * the refresh indicator, clear loading and hide the wait indicator. On success the reply is parsed
 * with Gson: status 1 hands the activity list to showResult, and any other status shows the server
 * message.
 */
package com.bririlin.guangchang;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.bririlin.callback.RequestCallback;
import com.bririlin.model2.ActivityListResponse;

class Near2ResultListener implements RequestCallback {
	final GuangChangNearActivity2 activity;
	Near2ResultListener(GuangChangNearActivity2 activity) {
		this.activity = activity;
	}
	@Override
	public void requestSuccess(String response) {
		activity.stopRefreshing();
		
		activity.loading = false;
		activity.showWait(false);
		Gson gson = new Gson();
		ActivityListResponse activityListResponse = gson.fromJson(response, ActivityListResponse.class);
		if (activityListResponse.getStatus() == 1) {
			activity.showResult(activityListResponse.getData().getActivityList());
		} else {
			activity.showToast(activityListResponse.getMsg());
		}
	}

	@Override
	public void requestError(VolleyError error) {
		error.printStackTrace();
		activity.loading = false;
		activity.showWait(false);
		activity.stopRefreshing();
	}
}
