/*
 * String request that fetches one page of the broker's list. It sends the company id together with
 * the activity's current page size and page number.
 */
package com.bririlin.jianzhidaren;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class BrokerDetailRequest extends StringRequest {
	final BrokerDetailActivity activity;
	
	BrokerDetailRequest(BrokerDetailActivity activity, int method, String url,
			Listener<String> listener, ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map<String, String> getParams(){  
	     Map<String, String> params = new HashMap<String, String>();
	     // Same first-character removal as the params request: "c42" is sent as "42".
	     params.put("company_id", activity.companyId.substring(1));
	     params.put("page_size", activity.pageSize + "");
	     // page and pageSize are read when getParams runs, so the values sent are the ones held at
	     // that moment, not at construction.
	     params.put("pn", activity.page + "");
	     return params;  
	}
}
