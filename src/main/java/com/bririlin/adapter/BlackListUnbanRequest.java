/*
 * Form request that carries the unban parameters; the method and URL come from the click listener.
 */
package com.bririlin.adapter;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class BlackListUnbanRequest extends StringRequest {

	final BlackListUnbanClickListener adapter;
	private final int position;

	BlackListUnbanRequest(BlackListUnbanClickListener BlackListUnbanClickListener, int i, String s,
			com.android.volley.Response.Listener listener,Response.ErrorListener onErrorListener,int position) {
		super(i, s, listener, onErrorListener);
		adapter = BlackListUnbanClickListener;
		this.position = position;
	}

	/**
	 * Volley calls getParams when it encodes the body, so the list lookup happens at send time,
	 * not at construction; position must still index the intended row then.
	 */
	protected Map<String, String> getParams() {
		Map<String, String> map = new HashMap<String, String>();
		
		map.put("user_id",
				adapter.adapter.list.get(position).getUser_id());
		map.put("group_id", adapter.adapter.groupId);
		// The literal "0" is the ban status this request always sends.
		map.put("ban_status", "0");
		return map;
	}
}
