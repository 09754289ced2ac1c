/*
 * Volley string request that posts the entered code together with the activity's phone field as
 * form parameters to the URL it is given.
 */
package com.bririlin.jianzhidaren;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class RegisterCodeRequest extends StringRequest {
	final RegisterActivity activity;
	private final String code;
	
	RegisterCodeRequest(RegisterActivity activity,int method, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener,String code) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.code=code;
	}

	@Override
	protected Map<String, String> getParams() {
		// Volley builds the body from this map when it sends the request, so the phone value used
		// is the one current at send time, not at construction.
		Map<String, String> map = new HashMap<String, String>();
		map.put("telephone", this.activity.phone);
		map.put("code", code);
		return map;
	}
}
