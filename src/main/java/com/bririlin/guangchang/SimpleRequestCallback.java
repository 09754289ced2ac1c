/*
 * Callback for a request whose success only needs the detail refreshed. It hides the wait
 * indicator; then status 1 reloads the detail with loadDetail(false) and shows a toast, and
 * another status shows the server message. A network error shows a toast and logs the error.
 */
package com.bririlin.guangchang;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.bririlin.callback.RequestCallback;
import com.bririlin.model2.BaseResponse;

/**
 * 请求成功后刷新详情的回调
 */
class SimpleRequestCallback implements RequestCallback {

    final ActivityDetailActivity2 activity;

    SimpleRequestCallback(ActivityDetailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void requestSuccess(String response) {
        activity.showWait(false);
        BaseResponse baseResponse = new Gson().fromJson(response, BaseResponse.class);
        if (baseResponse.getStatus() == 1) {
            activity.loadDetail(false);
            activity.showToast("");
        } else {
            activity.showToast(baseResponse.getMsg());
        }
    }

    @Override
    public void requestError(VolleyError e) {
        activity.showToast("");
        e.printStackTrace();
        activity.showWait(false);
    }

}
