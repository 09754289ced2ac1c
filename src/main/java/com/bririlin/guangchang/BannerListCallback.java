/*
 * Request callback for the banner activity list. Both outcomes clear the screen's loading flag and
 * hide the wait indicator. Status 1 hands the list to showResult, and another status shows the
 * server message. A network error logs the error and calls stopRefreshing.
 */
package com.bririlin.guangchang;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.bririlin.callback.RequestCallback;
import com.bririlin.model2.ActivityListResponse;

/**
 * 返回请求列表结果
 */
class BannerListCallback implements RequestCallback {
    final BannerGuangChangActivity activity;

    BannerListCallback(BannerGuangChangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestSuccess(String response) {
        // The flag is cleared before parsing, so an exception thrown by Gson below still leaves it
        // reset.
        activity.loading = false;
        activity.showWait(false);
        ActivityListResponse listResponse = new Gson().fromJson(response, ActivityListResponse.class);
        if (listResponse.getStatus() == 1) {
            activity.showResult(listResponse.getData().getActivityList());
        } else {
            activity.showToast(listResponse.getMsg());
        }
    }

    @Override
    public void requestError(VolleyError error) {
        activity.loading = false;
        error.printStackTrace();
        activity.showWait(false);
        activity.stopRefreshing();
    }

}
