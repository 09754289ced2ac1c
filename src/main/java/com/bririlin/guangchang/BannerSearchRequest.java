/*
 * Volley string request for a banner keyword search. Volley calls getParams when it builds the
 * body, so the keyword and paging fields are read from the activity then.
 */
package com.bririlin.guangchang;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class BannerSearchRequest extends StringRequest {

	final GuangChangActivity activity;

	BannerSearchRequest(GuangChangActivity activity, int method, String url,
			Listener listener, ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("banner_kw", activity.bannerPara);
		// filter_type is always the string "2" here, whatever the activity's state, while
		// NearActivityRequest sends "1".
		params.put("filter_type", 2+"");
		params.put("page_size", activity.pageSize + "");
		params.put("pn", activity.pageNo + "");
		return params;
	}
};
