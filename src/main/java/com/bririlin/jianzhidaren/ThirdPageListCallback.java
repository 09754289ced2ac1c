/*
 * Handles the reply for HighSalaryActivity's fourth list. On success or error it stops that list's
 * loading view, clears fourthLoading and hides the wait indicator.
 */
package com.bririlin.jianzhidaren;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.bririlin.callback.RequestCallback;
import com.bririlin.model2.ActivityListResponse;

/**
 * 第四页列表请求回调
 */
class ThirdPageListCallback implements RequestCallback {
    final HighSalaryActivity activity;

    ThirdPageListCallback(HighSalaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestSuccess(String response) {
        activity.stopFourthList();
        activity.fourthLoading = false;
        activity.showWait(false);
        ActivityListResponse results = new Gson().fromJson(response, ActivityListResponse.class);
        // Only status 1 counts as success and passes the parsed activity list to
        // onFourthPageLoaded. Any other status shows the server's msg as a toast and leaves the
        // list unchanged.
        if (results.getStatus() == 1) {
            activity.onFourthPageLoaded(results.getData().getActivityList());
        } else {
            activity.showToast(results.getMsg());
        }
    }

    @Override
    public void requestError(VolleyError error) {
        error.printStackTrace();
        activity.stopFourthList();
        activity.fourthLoading = false;
        activity.showWait(false);
    }
}
