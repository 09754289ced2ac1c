/*
 * Volley string request for activities near the user. It sends city, a filter_type of "1",
 * longitude, latitude, page size and page number, all read from the activity when Volley calls
 * getParams.
 */
package com.bririlin.guangchang;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class NearActivityRequest extends StringRequest{
	
	final GuangChangNearActivity activity;
	NearActivityRequest(GuangChangNearActivity activity, int method, String url,
			Listener listener, ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
    protected Map<String,String> getParams(){
            Map<String,String> params = new HashMap<String, String>();
            params.put("city", activity.city);
            params.put("filter_type", String.valueOf(1));
            // Coordinates go through String.valueOf, so a double such as 121.5 is sent as "121.5".
            params.put("lng", String.valueOf(activity.longitude));
            params.put("lat", String.valueOf(activity.latitude));
            params.put("page_size", activity.pageSize+"");
            params.put("pn", activity.page+"");
            return params;
    } 
};
