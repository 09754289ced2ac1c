/*
 * Parses a Volley string reply into a ResponseWrapper with Gson and posts the outcome to the
 * activity's handler rather than touching views. Status 1 posts message 100 carrying the wrapper,
 * and any other status posts 101 with the server msg. A network error posts empty message 102.
 */
package com.bririlin.account;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.rallano.model.ResponseWrapper;
import com.bririlin.callback.RequestCallback;

class AuthenticationUserActivity2ResponseCallback implements RequestCallback {

    final AuthenticationUserActivity2 activity;

    AuthenticationUserActivity2ResponseCallback(AuthenticationUserActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void requestSuccess(String result) {
        Gson gson = new Gson();
        ResponseWrapper responseWrapper = gson.fromJson(result, ResponseWrapper.class);

        if (responseWrapper.getStatus() == 1) {
            // 成功
            activity.handler.sendMessage(activity.handler.obtainMessage(100, responseWrapper));
        } else {
            activity.handler.sendMessage(activity.handler.obtainMessage(101, responseWrapper.getMsg()));
        }
    }

    @Override
    public void requestError(VolleyError error) {
        error.printStackTrace();
        activity.handler.sendEmptyMessage(102);
    }
}
