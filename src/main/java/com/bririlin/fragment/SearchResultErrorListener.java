/*
 * On a failed search request, only hides the wait indicator; items and page state are left
 * unchanged.
 */
package com.bririlin.fragment;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class SearchResultErrorListener implements ErrorListener {

	final SearchResult searchResult;
	SearchResultErrorListener(final SearchResult searchResult){
		this.searchResult = searchResult;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		searchResult.showWait(false);
	}

}
