/*
 * Handles the answer to an activity-detail request for ActivityDetailActivity2. On success it
 * parses the JSON with Gson and shows either the activity details or the server message. On a
 * network error it stops loading, hides the wait indicator and shows a toast.
 */
package com.bririlin.guangchang;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.bririlin.callback.RequestCallback;
import com.bririlin.model.ActivityDetailResponse;

/**
 * 获取活动详情的接口回调
 */
class ActivityDetailCallback implements RequestCallback {
    final ActivityDetailActivity2 activity;

    ActivityDetailCallback(ActivityDetailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void requestSuccess(String response) {
        activity.stopLoading();
        // Loading is already stopped above, so a parse failure or missing data object is only
        // printed and the screen keeps what it showed before.
        try {
            activity.showWait(false);
            ActivityDetailResponse activityDetailResponse = new Gson().fromJson(response, ActivityDetailResponse.class);
            // Status 1 marks success; any other status shows the server's msg instead.
            if (activityDetailResponse.getStatus() == 1) {
                activity.showActivity(activityDetailResponse.getData().getActivityDetails());
            } else {
                activity.showToast(activityDetailResponse.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestError(VolleyError e) {
        activity.stopLoading();
        e.printStackTrace();
        activity.showWait(false);
        activity.showToast("");
    }

}
