/*
 * Callback for requests whose outcome the caller does not use. The success body and any Volley
 * error are both dropped without logging.
 */
package com.bririlin.jianzhidaren;

import com.android.volley.VolleyError;
import com.bririlin.callback.RequestCallback;

/**
 * 空的请求回调
 */
class EmptyResponseListener implements RequestCallback {
    final MainActivity activity;

    EmptyResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestSuccess(String response) { }

    @Override
    public void requestError(VolleyError error) { }
}
