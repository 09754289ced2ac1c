/*
 * Volley error listener for ActivityDetailActivity that hides the wait indicator and shows a toast
 * on any request failure, without logging the error.
 */
package com.bririlin.guangchang;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

/**
 * 请求错误监听
 */
class ActivityDetailErrorListener implements ErrorListener {
    final ActivityDetailActivity activity;

    ActivityDetailErrorListener(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError paramVolleyError) {
        activity.showWait(false);
        activity.showToast("");
    }
}
