/*
 * Parses the reputation JSON, stores six numbers on MyReputationActivity, then posts code 1 to its
 * handler, which reads those fields; the fields are written before the message is sent so the
 * handler sees them.
 */
package com.bririlin.account;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Copies the reputation answer ({status, msg, reputation}) into the screen's fields, then lets
 * the handler show them: 1 shows the values, 2 the server message.
 */
class ReputationResponseListener implements Response.Listener<String> {

	final MyReputationActivity activity;

	ReputationResponseListener(MyReputationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		try {
			JSONObject jb = new JSONObject(response);
			if (jb.optInt("status") == 1 && jb.has("reputation")) {
				JSONObject rep = jb.getJSONObject("reputation");
				// Missing keys read as 0 through optInt, so an absent creditworthiness shows score
				// 0 and rank 0.
				activity.intValue1 = rep.optInt("applied_count");
				activity.intValue2 = rep.optInt("broken_count");
				activity.intValue3 = rep.optInt("creditworthiness");
				activity.intValue4 = rep.optInt("certification");
				activity.intValue5 = rep.optInt("earnest_money");
				activity.doubleValue = rep.optDouble("achievement", 0);
				activity.handler.sendEmptyMessage(1);
			} else {
				activity.handler.sendMessage(activity.handler.obtainMessage(2, jb.optString("msg", "")));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// Unparsable bodies take the same code 2 path as a refusal, with a fixed message.
			activity.handler.sendMessage(activity.handler.obtainMessage(2, "\u83b7\u53d6\u6570\u636e\u5931\u8d25"));
		}
	}
}
