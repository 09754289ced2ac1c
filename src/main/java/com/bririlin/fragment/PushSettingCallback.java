/*
 * Volley success listener for the push-setting request. Only when the JSON reply's status is 1
 * does it save the activity's current pushSwitch under the per-user key.
 */
package com.bririlin.fragment;

import android.content.SharedPreferences;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class PushSettingCallback implements Response.Listener<String> {

	final MySettingActivity activity;
	
	PushSettingCallback(MySettingActivity parentActivity) {
		activity = parentActivity;
	}
	
	@Override
	public void onResponse(String response) {
		handleResponse(response);
	}

	public void handleResponse(String response) {
		try {
			JSONObject jsonObj = new JSONObject(response);
			if (jsonObj.getInt("status") != 1) {
				return;
			}
			SharedPreferences.Editor editor = activity.preferences.edit();
			// Stores whatever pushSwitch holds when the reply arrives, under the same key that
			// onCreate reads.
			editor.putInt(activity.userId + "push_off_on", activity.pushSwitch);
			editor.commit();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
