/*
 * Handles the reply for HighSalaryActivity's second list. On success or error it stops that list's
 * loading view, clears secondLoading and hides the wait indicator. On success, status 1 passes the
 * parsed activity list to onSecondPageLoaded, and any other status shows the server's msg as a
 * toast.
 */
package com.bririlin.jianzhidaren;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.bririlin.callback.RequestCallback;
import com.bririlin.model2.ActivityListResponse;

class FirstPageListCallback implements RequestCallback {
    final HighSalaryActivity activity;

    FirstPageListCallback(HighSalaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestSuccess(String response) {
        activity.stopSecondList();
        activity.secondLoading = false;
        activity.showWait(false);
        ActivityListResponse results = new Gson().fromJson(response, ActivityListResponse.class);
        if (results.getStatus() == 1) {
            activity.onSecondPageLoaded(results.getData().getActivityList());
        } else {
            activity.showToast(results.getMsg());
        }
    }

    @Override
    public void requestError(VolleyError error) {
        error.printStackTrace();
        activity.stopSecondList();
        activity.secondLoading = false;
        activity.showWait(false);
    }
}
