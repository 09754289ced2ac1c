/*
 * Volley string request that carries one form pair, kw, set to the keyword captured in the
 * constructor, so each new search needs a new request. Replies go to the listener passed in, and
 * failures go to the error listener.
 */
package com.albefen.resume;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Searches schools whose name holds the keyword ("kw", as the other school screen sends it).
 */
class SchoolSearchRequest extends StringRequest {

	final MyResumeSchoolActivity activity;
	private final String keyword;

	SchoolSearchRequest(MyResumeSchoolActivity activity, int method, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener, String keyword) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.keyword = keyword;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("kw", keyword);
		return params;
	}
}
