/*
 * Volley error callback for BlackListAdapter requests; every failure is ignored and nothing is
 * shown to the user.
 */
package com.bririlin.adapter;

import com.android.volley.VolleyError;

class BlackListErrorListener implements com.android.volley.Response.ErrorListener {

	final BlackListAdapter adapter;

	BlackListErrorListener(BlackListAdapter BlackListAdapter) {
		adapter = BlackListAdapter;
    }

    public void onErrorResponse(VolleyError arg0) {
    }
}
