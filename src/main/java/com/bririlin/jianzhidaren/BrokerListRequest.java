/*
 * A Volley string request for one page of brokers; its form fields are read from
 * BrokerListActivity when Volley builds the request body.
 */
package com.bririlin.jianzhidaren;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class BrokerListRequest extends StringRequest {

	final BrokerListActivity activity;
	BrokerListRequest(BrokerListActivity bla, int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = bla;
	}
	
	@Override
	protected Map<String, String> getParams() {
	    // Values are read at call time, so city, user and page changes made before sending are
	    // included. The page number goes out as "pn".
	    Map<String, String> params = new HashMap<String, String>();
	    params.put("city", activity.city);
	    params.put("user_id", activity.userId);
	    params.put("page_size", activity.pageSize + "");
	    params.put("pn", activity.page + "");
	    return params;
	}
}
