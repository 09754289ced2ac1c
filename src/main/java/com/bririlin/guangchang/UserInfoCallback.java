/*
 * Callback that stores the current user on the detail screen when the answer has status 1. Other
 * statuses and parse errors leave currentUser unchanged, and a network error shows a toast.
 */
package com.bririlin.guangchang;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.rallano.model.ApiResponse;
import com.bririlin.callback.RequestCallback;

/**
 * 用户信息
 */
class UserInfoCallback implements RequestCallback {
    final ActivityDetailActivity2 activity;

    UserInfoCallback(ActivityDetailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void requestSuccess(String response) {
        try {
            ApiResponse apiResponse = new Gson().fromJson(response, ApiResponse.class);
            if (apiResponse.getStatus() == 1) {
                // SurplusCallback, EarnestMessageDialogListener and ResumeAuthDialogListener read
                // this field and skip their user-based choices while it is still null.
                activity.currentUser = apiResponse.getData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestError(VolleyError e) {
        activity.showToast("");
        e.printStackTrace();
    }
}
