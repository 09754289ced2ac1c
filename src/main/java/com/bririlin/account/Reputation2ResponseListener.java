/*
 * Callback for the reputation request on MyReputationActivity2, hiding the wait indicator first on
 * both paths. With status 1 and a reputation object, that object alone is re-serialized and mapped
 * by Gson to UserCredit for fillData; otherwise the server msg, possibly empty, is toasted.
 */
package com.bririlin.account;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.rallano.model.UserCredit;
import com.bririlin.callback.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the reputation answer ({status, msg, reputation}) and fills the screen with it.
 */
class Reputation2ResponseListener implements RequestCallback {

	final MyReputationActivity2 activity;

	Reputation2ResponseListener(MyReputationActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void requestSuccess(String body) {
		activity.showWait(false);
		try {
			JSONObject jb = new JSONObject(body);
			if (jb.optInt("status") == 1 && jb.has("reputation")) {
				UserCredit reputation = new Gson().fromJson(jb.getJSONObject("reputation").toString(),
						UserCredit.class);
				activity.fillData(reputation);
			} else {
				activity.showToast(jb.optString("msg", ""));
			}
		} catch (JSONException e) {
			// Unparsable JSON is only logged, so the screen stays without data and without a
			// message.
			e.printStackTrace();
		}
	}

	@Override
	public void requestError(VolleyError error) {
		error.printStackTrace();
		activity.showWait(false);
		activity.showToast("\u901a\u8baf\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
	}
}
