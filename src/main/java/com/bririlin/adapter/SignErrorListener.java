/*
 * Volley error callback for SignAdapter requests; failures are ignored and nothing is reported.
 */
package com.bririlin.adapter;

import com.android.volley.VolleyError;

class SignErrorListener implements com.android.volley.Response.ErrorListener {

    final SignAdapter adapter;

    SignErrorListener(SignAdapter SignAdapter) {
        adapter = SignAdapter;
    }

    public void onErrorResponse(VolleyError volleyerror) {
    }
}
