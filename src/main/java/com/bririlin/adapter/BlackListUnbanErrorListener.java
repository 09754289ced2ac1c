/*
 * On any Volley failure it only dismisses the adapter's progress dialog, reached through the click
 * listener; no message is shown and the row stays in the list.
 */
package com.bririlin.adapter;

import com.android.volley.VolleyError;

class BlackListUnbanErrorListener implements com.android.volley.Response.ErrorListener {

	final BlackListUnbanClickListener availableCountsModelAdapter;

	BlackListUnbanErrorListener(BlackListUnbanClickListener BlackListUnbanClickListener) {
		availableCountsModelAdapter = BlackListUnbanClickListener;
    }

    public void onErrorResponse(VolleyError arg0) {
    	availableCountsModelAdapter.adapter.progressDialog.dismiss();
    }
}
