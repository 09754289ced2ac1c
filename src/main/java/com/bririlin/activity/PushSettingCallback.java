/*
 * Result handler for the push-setting request sent by Set.reportPushSetting. On status 1 it stores
 * Set's pushState under the per-user key that initData reads; other statuses, bad JSON and network
 * errors leave the stored value unchanged.
 */
package com.bririlin.activity;

import android.content.SharedPreferences;

import com.android.volley.VolleyError;
import com.bririlin.callback.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

class PushSettingCallback implements RequestCallback {
	final Set settings;

	PushSettingCallback(Set settings) {
		this.settings = settings;
	}

	@Override
	public void requestSuccess(String result) {
		try {
			JSONObject json = new JSONObject(result);
			int status = json.getInt("status");
			if (status == 1) {
				SharedPreferences.Editor editor = settings.prefs.edit();
				// The key is userId followed by push_off_on, so user 42 gives 42push_off_on;
				// pushState is read when this callback runs.
				editor.putInt(settings.userId + "push_off_on",
						settings.pushState);
				editor.commit();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void requestError(VolleyError error) {
	}
}
