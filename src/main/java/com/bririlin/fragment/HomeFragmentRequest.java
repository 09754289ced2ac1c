/*
 * Volley string request whose form parameters are the fragment's user id and city.
 */
package com.bririlin.fragment;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class HomeFragmentRequest extends StringRequest {

	final HomeFragment homeFragment;
	HomeFragmentRequest(final HomeFragment homeFragment, int method,
			String url, Listener<String> listener, ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.homeFragment = homeFragment;
	}
	
    @Override
    protected Map<String, String> getParams() {  
        Map<String, String> map = new HashMap<String, String>();  
        map.put("user_id", homeFragment.userId);  
        // City comes from the prefs key city, with a fixed default when none is stored. Volley
        // reads getParams only for methods that carry a body, such as POST.
        map.put("city", homeFragment.prefs.getString("city", "\u6df1\u5733"));  
        return map;  
    }
	
}
