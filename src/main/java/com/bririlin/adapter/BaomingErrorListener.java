/*
 * Volley error callback for BaomingAdapter requests; it ignores every failure, so the row keeps
 * whatever it showed before.
 */
package com.bririlin.adapter;

import com.android.volley.VolleyError;

class BaomingErrorListener implements com.android.volley.Response.ErrorListener {

    final BaomingAdapter adapter;

    BaomingErrorListener(BaomingAdapter BaomingAdapter) {
        adapter = BaomingAdapter;
    }

    public void onErrorResponse(VolleyError volleyerror) {
    }
}
