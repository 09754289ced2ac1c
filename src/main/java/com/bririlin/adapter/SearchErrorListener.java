/*
 * Error callback for the adapter's Volley search request; its body is empty, so a failed request
 * leaves the screen as it was.
 */
package com.bririlin.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SearchErrorListener implements Response.ErrorListener {
    final HuanxingSearchUserAdapter outer ;

    SearchErrorListener(HuanxingSearchUserAdapter outer) {
        this.outer = outer;
    }


    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
