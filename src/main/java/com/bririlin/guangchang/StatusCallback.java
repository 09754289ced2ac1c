/*
 * Callback that reloads the detail with loadDetail(false) when the answer has status 1, and
 * otherwise shows the server message. It never touches the wait indicator, and a network error is
 * only printed.
 */
package com.bririlin.guangchang;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.bririlin.callback.RequestCallback;
import com.bririlin.model2.SimpleResponse;

/**
 * 状态请求的回调函数
 */
class StatusCallback implements RequestCallback {
    final ActivityDetailActivity2 activity;

    StatusCallback(ActivityDetailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void requestSuccess(String response) {
        SimpleResponse simpleResponse = new Gson().fromJson(response, SimpleResponse.class);
        if (simpleResponse.getStatus() == 1) {
            activity.loadDetail(false);
        } else {
            activity.showToast(simpleResponse.getMsg());
        }
    }

    @Override
    public void requestError(VolleyError e) {
        e.printStackTrace();
    }
}
