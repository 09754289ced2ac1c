/*
 * Volley StringRequest that carries the form parameters ProtectApi builds for each POST.
 */
package com.albefen.protect;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

class ProtectStringRequest extends StringRequest {
	final ProtectRequestSender owner;
	private final Map params;

	ProtectStringRequest(ProtectRequestSender paramRequestSender, int method, String url, Response.Listener<String> listener,  Response.ErrorListener errorListener, Map paramMap) {
		super(method, url, listener, errorListener);
		this.owner = paramRequestSender;
		this.params = paramMap;
	}

	/**
	 * Volley reads this map to build the form-encoded POST body; the map is the one the caller
	 * passed in.
	 */
	protected Map<String, String> getParams() {
		return this.params;
	}
}
