/*
 * Volley string request for one page of the square's activity list. Volley calls getParams when it
 * builds the request body, so city, page size and page number are read from the activity's fields
 * then, not at construction.
 */
package com.bririlin.guangchang;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ActivityListRequest extends StringRequest{
	
	final GuangChangActivity activity;
	 
	ActivityListRequest(GuangChangActivity activity, int method, String url, Listener listener, ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
    protected Map<String,String> getParams(){
            Map<String,String> params = new HashMap<String, String>();
            params.put("city", activity.city);
            // Numbers become strings by concatenation with an empty string, so pageNo 3 is sent as
            // "3".
            params.put("page_size", activity.pageSize+"");
            params.put("pn", activity.pageNo+"");
            return params;
    } 
};
