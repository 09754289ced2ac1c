package com.bririlin.fragment;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;
import com.bririlin.jianzhidaren.ApplicationControl;

import java.util.HashMap;
import java.util.Map;

/**
 * Switches pushes for the logged-in user. It is sent right after the toggle flips and before the
 * new state is stored, so the state it asks for ("tip") is the opposite of the stored one.
 */
class OnLetterSelectListener extends StringRequest {

	OnLetterSelectListener(int method, String url, Listener<String> listener, ErrorListener errorListener) {
		super(method, url, listener, errorListener);
	}

	@Override
	protected Map<String, String> getParams() {
		SharedPreferences prefs = ApplicationControl.appContext.getSharedPreferences("jrdr.setting",
				Context.MODE_PRIVATE);
		// The push flag is stored per user, so the user id prefixes its preference key.
		String userId = prefs.getString("userId", "");
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id", userId);
		params.put("token", prefs.getString("token", ""));
		// The stored flag defaults to 1, so with nothing stored this asks for 0; a stored 0 asks
		// for 1.
		params.put("tip", String.valueOf(1 - prefs.getInt(userId + "push_off_on", 1)));
		return params;
	}
}
