/*
 * Parses each Volley response string and routes it to a ProtectCallback according to its status
 * field.
 */
package com.albefen.protect;

import com.android.volley.Response;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class ProtectResponseListener implements Response.Listener {
	final ProtectRequestSender owner;
	private final ProtectCallback callback;

	ProtectResponseListener(ProtectRequestSender paramRequestSender,
			ProtectCallback paramProtectCallback) {
		this.owner = paramRequestSender;
		this.callback = paramProtectCallback;
	}
	
	public void onResponse(Object response) {
		handleResponse((String) response);
	}

	/**
	 * Status 1 calls success with the parsed object. Any other status builds a ProtectErrorResult
	 * through Gson and attaches the whole JSONObject before calling failed. Text that is not JSON,
	 * a missing status, or a JSONException thrown by success all reach failed as the exception
	 * itself.
	 */
	public void handleResponse(String response) {
		try {
			JSONObject localJSONObject = new JSONObject(response);
			if (1 == localJSONObject.getInt("status")) {
				this.callback.success(localJSONObject);
			} else {
				ProtectErrorResult localProtectErrorResult = (ProtectErrorResult) new Gson()
						.fromJson(response, ProtectErrorResult.class);
				localProtectErrorResult.json = localJSONObject;
				this.callback.failed(localProtectErrorResult);
			}
		} catch (JSONException e) {
			this.callback.failed(e);
		}
	}
}
