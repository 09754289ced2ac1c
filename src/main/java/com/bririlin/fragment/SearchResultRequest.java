/*
 * Volley string request that sends the search page size and page number as form parameters, read
 * from SearchResult when the body is built.
 */
package com.bririlin.fragment;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class SearchResultRequest extends StringRequest {

	final SearchResult searchResult;
	
	SearchResultRequest(final SearchResult searchResult, int method,
			String url, Listener<String> listener, ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.searchResult = searchResult;
	}
	
    @Override
    protected Map<String, String> getParams() {  
        Map<String, String> map = new HashMap<String, String>();  
        map.put("page_size",searchResult.pageSize+"");
        // Both values are sent as decimal strings; e.g. pageSize 10 and pageNumber 2 give
        // page_size=10 and pn=2.
        map.put("pn",searchResult.pageNumber+"");
        return map;  
    }
	
}
