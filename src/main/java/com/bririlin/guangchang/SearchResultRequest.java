/*
 * Volley string request for the search screen. It builds its form parameters from the screen's
 * state at the moment they are read: the saved city, the page size, the page index as pn and the
 * trimmed search text as kw.
 */
package com.bririlin.guangchang;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class SearchResultRequest extends StringRequest {
	final SearchResult result;

	SearchResultRequest(SearchResult result, int method, String url,
			Response.Listener listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.result = result;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		// Falls back to "深圳" when no city has been saved in settings.
		params.put("city", result.settings.getString("city", "深圳"));
		params.put("page_size", result.pageSize + "");
		params.put("pn", result.pageIndex + "");
		// The text is trimmed, so input made of only spaces is sent as an empty kw.
		params.put("kw", result.searchInput.getText().toString().trim());
		return params;
	}
};
