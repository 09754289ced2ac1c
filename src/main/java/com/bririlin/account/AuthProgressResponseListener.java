package com.bririlin.account;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.rallano.model.IdentityVerification;
import com.bririlin.callback.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the certification info reply ({status, userInfo}) and hands it to the screen's handler:
 * 100 with the info, 101 with the server message, 102 on a network failure.
 */
class AuthProgressResponseListener implements RequestCallback {

	final AuthenticationProgressActivity activity;

	AuthProgressResponseListener(AuthenticationProgressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestSuccess(String result) {
		try {
			JSONObject jb = new JSONObject(result);
			// Needs both status 1 and userInfo. Otherwise 101 carries msg, or null when absent,
			// and the callback shows no toast for null.
			if (jb.optInt("status") == 1 && jb.has("userInfo")) {
				IdentityVerification info = new Gson().fromJson(jb.getJSONObject("userInfo").toString(),
						IdentityVerification.class);
				activity.handler.sendMessage(activity.handler.obtainMessage(100, info));
			} else {
				activity.handler.sendMessage(activity.handler.obtainMessage(101, jb.optString("msg", null)));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// Malformed JSON is reported as a network failure.
			activity.handler.sendEmptyMessage(102);
		}
	}

	@Override
	public void requestError(VolleyError error) {
		error.printStackTrace();
		activity.handler.sendEmptyMessage(102);
	}
}
