/*
 * Click handler for the unban button of one blacklist row. It builds a POST to banStatusUrl whose
 * form parameters are read from the row at the stored position. The response and error listeners
 * it wires share that position, and the request is queued on the adapter's RequestQueue.
 */
package com.bririlin.adapter;

import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.albefen.config.AppConfig;
import com.bririlin.api.ApiUrls;

// Sends a request that lifts the ban of the user at the given position.
class BlackListUnbanClickListener implements android.view.View.OnClickListener {

    final BlackListAdapter adapter;
    private final int position;

    BlackListUnbanClickListener(BlackListAdapter BlackListAdapter, int position2) {
        adapter = BlackListAdapter;
        position = position2;
    }

    
	public void onClick(View view) {
		String url = ApiUrls.banStatusUrl;

		StringRequest request = new BlackListUnbanRequest(this, Request.Method.POST,
				url, new BlackListUnbanResponseListener(this, position),
				new BlackListUnbanErrorListener(this),position);

		adapter.queue.add(request);
		// The timeout is requestTimeout seconds turned into milliseconds, e.g. 10 gives 10000 ms,
		// with one retry and backoff multiplier 1.0.
		request.setRetryPolicy(new DefaultRetryPolicy(AppConfig.requestTimeout * 1000, 1,
				1.0f));
	}

}
