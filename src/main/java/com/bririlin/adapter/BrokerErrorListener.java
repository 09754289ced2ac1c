/*
 * Volley error callback for BrokerAdapter requests; it ignores every failure and leaves the rows
 * as they are.
 */
package com.bririlin.adapter;

import com.android.volley.VolleyError;

class BrokerErrorListener implements
        com.android.volley.Response.ErrorListener {

    final BrokerAdapter adapter;

    BrokerErrorListener(BrokerAdapter brokerAdapter) {
        adapter = brokerAdapter;
    }

    @Override
	public void onErrorResponse(VolleyError arg0) {
    }

}
