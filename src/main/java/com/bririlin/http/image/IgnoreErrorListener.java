/*
 * Volley error callback that discards every failure, so a failed request causes no visible change.
 */
package com.bririlin.http.image;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class IgnoreErrorListener implements ErrorListener {

    @Override
    public void onErrorResponse(VolleyError reason) {
        // do nothing, ignore the error
    }
}
