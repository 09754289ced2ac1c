/*
 * Request callback that ignores both the answer and any error, for requests whose result the
 * detail screen does not use.
 */
package com.bririlin.guangchang;

import com.android.volley.VolleyError;
import com.bririlin.callback.RequestCallback;

/**
 * 空请求回调接口
 */
class EmptyRequestCallback implements RequestCallback {
    final ActivityDetailActivity2 activity;

    EmptyRequestCallback(ActivityDetailActivity2 activity) {
        this.activity = activity;
    }
    @Override
    public void requestSuccess(String response) {
    }
   

    @Override
    public void requestError(VolleyError e) {
    }

}
